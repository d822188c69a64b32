// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.level.storage;

public class ServerLevelData {
    public long dayTime;
    public boolean raining;
    public int rainTime;

    public long m_6792_() {
        return dayTime;
    }

    /**
     * Also prints each change to standard output, unlike Minecraft.
     */
    public void m_5565_(boolean raining) {
        this.raining = raining;
        System.out.println("[weather] raining: " + raining);
    }

    public void m_6399_(int ticks) {
        rainTime = ticks;
        System.out.println("[weather] rain time: " + ticks + " ticks");
    }
}
