// Stand-in for Minecraft 1.20.1.
package net.minecraft.core.particles;

public class ParticleTypes {
    public static final ParticleOptions f_123755_ = () -> "minecraft:large_smoke";
}
