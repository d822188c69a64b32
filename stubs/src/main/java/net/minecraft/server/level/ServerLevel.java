// Stand-in for Minecraft 1.20.1.
package net.minecraft.server.level;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.ServerScoreboard;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    private final MinecraftServer server;
    /** Particles sent since the host last showed them, by type. */
    public final Map<String, Integer> particles = new TreeMap<>();

    public ServerLevel(MinecraftServer server) {
        this.server = server;
    }

    @Override
    public MinecraftServer m_7654_() {
        return server;
    }

    @Override
    public ServerScoreboard m_6188_() {
        return server.getScoreboard();
    }

    public <T extends ParticleOptions> int m_8767_(T type, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        particles.merge(type.name(), count, Integer::sum);
        return count;
    }

    /** One world tick: time goes on and every entity ticks, in the order they came. */
    public void tick() {
        levelData.dayTime++;
        for (Entity entity : List.copyOf(entities)) {
            if (!entity.isRemoved()) entity.m_8119_();
        }
    }
}
