// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;

public abstract class Entity {
    private final EntityType<?> type;
    private final Level level;
    public final RandomSource f_19796_;
    public int tickCount;
    private double x, y, z;
    private float yRot, xRot;
    private Vec3 deltaMovement = Vec3.f_82478_;
    private Component customName;
    private boolean removed;

    protected Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        // Seeded from the level's random, whereas Minecraft gives each entity its own unique seed
        // that does not depend on the level.
        f_19796_ = RandomSource.create(level.m_213780_().m_188503_(Integer.MAX_VALUE));
    }

    public EntityType<?> getType() {
        return type;
    }

    public Level m_9236_() {
        return level;
    }

    /**
     * With no custom name this gives the registry id as text, whereas Minecraft gives a Component
     * holding the type's translated name.
     */
    public String getName() {
        return customName != null ? customName.getString() : String.valueOf(ForgeRegistries.ENTITY_TYPES.getKey(type));
    }

    public void m_6593_(Component name) {
        customName = name;
    }

    public String m_6302_() {
        return getName();
    }

    public void m_213846_(Component message) {
    }

    /** Delta movement is applied once, then gone. */
    public void m_8119_() {
        tickCount++;
        x += deltaMovement.f_82479_;
        y += deltaMovement.f_82480_;
        z += deltaMovement.f_82481_;
        deltaMovement = Vec3.f_82478_;
    }

    public Vec3 m_20182_() {
        return new Vec3(x, y, z);
    }

    public BlockPos m_20183_() {
        return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    public double m_20185_() {
        return x;
    }

    public double m_20186_() {
        return y;
    }

    public double m_20189_() {
        return z;
    }

    public float m_146908_() {
        return yRot;
    }

    /** The unit vector the entity looks along, from its yaw and pitch in degrees. */
    public Vec3 m_20154_() {
        double pitch = Math.toRadians(xRot);
        double yaw = Math.toRadians(-yRot);
        return new Vec3(Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
    }

    public void m_7678_(double x, double y, double z, float yRot, float xRot) {
        m_6021_(x, y, z);
        this.yRot = yRot;
        this.xRot = xRot;
    }

    public void m_6021_(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public Vec3 m_20184_() {
        return deltaMovement;
    }

    public void m_20256_(Vec3 motion) {
        deltaMovement = motion;
    }

    public void m_20334_(double dx, double dy, double dz) {
        deltaMovement = new Vec3(dx, dy, dz);
    }

    public float m_20270_(Entity other) {
        return (float) m_20182_().m_82546_(other.m_20182_()).length();
    }

    public AABB m_20191_() {
        double half = type.width() / 2;
        return new AABB(x - half, y, z - half, x + half, y + type.height(), z + half);
    }

    /**
     * Prints a line instead of playing the sound, whereas Minecraft plays it through the level
     * unless the entity is silent.
     */
    public void m_5496_(SoundEvent sound, float volume, float pitch) {
        System.out.println("[sound] " + sound.id() + " at " + getName() + " " + m_20182_() + ", volume " + volume + ", pitch " + pitch);
    }

    public DamageSources m_269291_() {
        return new DamageSources();
    }

    public boolean m_6469_(DamageSource source, float amount) {
        return false;
    }

    public boolean isRemoved() {
        return removed;
    }

    public void m_146870_() {
        m_142687_(RemovalReason.DISCARDED);
    }

    public void m_142687_(RemovalReason reason) {
        removed = true;
        level.removeEntity(this, reason);
    }

    public enum RemovalReason {
        KILLED, DISCARDED
    }
}
