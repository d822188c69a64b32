// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.effect;

public class MobEffects {
    public static final MobEffect f_19597_ = new MobEffect("minecraft:slowness");
    public static final MobEffect f_19603_ = new MobEffect("minecraft:jump_boost");
    public static final MobEffect f_19610_ = new MobEffect("minecraft:blindness");
}
