// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity {
    public int f_36078_;
    private final String name;
    public final List<Component> messages = new ArrayList<>();
    public String actionBar = "";

    protected Player(Level level, String name) {
        super(EntityType.PLAYER, level);
        this.name = name;
    }

    @Override
    public String getName() {
        return name;
    }

    public void m_6749_(int levels) {
        f_36078_ = Math.max(0, f_36078_ + levels);
    }

    @Override
    public void m_213846_(Component message) {
        messages.add(message);
        System.out.println("[to " + name + "] " + message);
    }

    /** The action bar is shown again only when its text changes. */
    public void m_5661_(Component message, boolean onActionBar) {
        if (!onActionBar) {
            m_213846_(message);
        } else if (!message.toString().equals(actionBar)) {
            actionBar = message.toString();
            System.out.println("[action bar of " + name + "] " + actionBar);
        }
    }

    /** A player comes back at full health. */
    @Override
    protected void die(DamageSource source) {
        System.out.println("[death] " + name + " was slain by " + source.attacker().getName() + ", and is back at full health");
        // Minecraft leaves the player dead until a respawn; here health is reset at once and
        // nothing drops.
        setHealth(m_21233_());
    }
}
