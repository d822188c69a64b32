// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;

public record DamageSource(String type, Entity attacker) {
    @Override
    public String toString() {
        return type + " by " + attacker.getName();
    }
}
