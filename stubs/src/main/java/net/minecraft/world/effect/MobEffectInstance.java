// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.effect;

public class MobEffectInstance {
    private final MobEffect effect;
    private int duration;
    private final int amplifier;

    public MobEffectInstance(MobEffect effect, int duration, int amplifier) {
        this.effect = effect;
        this.duration = duration;
        this.amplifier = amplifier;
    }

    public MobEffectInstance(MobEffect effect, int duration, int amplifier, boolean ambient, boolean visible) {
        this(effect, duration, amplifier);
    }

    public MobEffect getEffect() {
        return effect;
    }

    public int getDuration() {
        return duration;
    }

    /** Counts one tick down; false once it has run out. */
    public boolean tick() {
        // Only counts down; Minecraft's tick also applies the effect and never ends an infinite
        // duration of -1.
        return --duration > 0;
    }

    @Override
    public String toString() {
        return effect.id() + " for " + duration + " ticks, amplifier " + amplifier;
    }
}
