// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.item;

public enum Tiers {
    /**
     * Only netherite exists, and only its speed is kept.
     */
    NETHERITE(9.0F);

    public final float speed;

    Tiers(float speed) {
        this.speed = speed;
    }
}
