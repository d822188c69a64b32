// Stand-in for Minecraft 1.20.1.
package net.minecraft.sounds;

import net.minecraft.core.Holder;

public class SoundEvents {
    public static final Holder.Reference<SoundEvent> f_11689_ = new Holder.Reference<>(new SoundEvent("minecraft:ambient.cave"));
    public static final SoundEvent f_11852_ = new SoundEvent("minecraft:entity.enderman.teleport");
}
