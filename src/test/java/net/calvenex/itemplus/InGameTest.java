/*
 * Gives each in-game test a fresh game: before every test the mod is loaded for the client side, a
 * new server starts, a player named Player joins with an emptied message list, and the level is
 * kept for helpers that spawn a Dweller, step the level, read that player's score under an
 * objective and return the newest message.
 */
package net.calvenex.itemplus;

import org.junit.jupiter.api.BeforeEach;

import net.calvenex.itemplus.entity.ModEntities;
import net.calvenex.itemplus.entity.custom.StalkerDweller;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.scores.Score;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModLoader;

/** The mod loaded as the game loads it, and a new server with one player at (0.5, 64, 0.5) looking to +z. */
abstract class InGameTest {
    MinecraftServer server;
    ServerLevel level;
    ServerPlayer player;

    @BeforeEach
    void startGame() throws Exception {
        ModLoader.load(Dist.CLIENT);
        server = new MinecraftServer();
        server.start();
        player = server.join("Player");
        // Emptied so that message counts and lastMessage see only what the test itself causes.
        player.messages.clear();
        level = server.m_129783_();
    }

    StalkerDweller dwellerAt(double x, double y, double z) {
        StalkerDweller dweller = ModEntities.STALKER_DWELLER.get().m_20615_(level);
        dweller.m_7678_(x, y, z, 0, 0);
        level.m_7967_(dweller);
        return dweller;
    }

    void tick(int ticks) {
        for (int i = 0; i < ticks; i++) level.tick();
    }

    Score score(String objective) {
        return server.getScoreboard().m_83471_("Player", server.getScoreboard().m_83477_(objective));
    }

    MutableComponent lastMessage() {
        // Throws when no message has arrived yet.
        return (MutableComponent) player.messages.get(player.messages.size() - 1);
    }
}
