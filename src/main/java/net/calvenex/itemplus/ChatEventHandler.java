/*
 * Reacts to server chat messages. When a sender's message contains the trigger phrase, it sends a
 * reply line to every online player and applies an effect and a low-pitched sound to the sender.
 * It then turns on rain in the level data and spawns a StalkerDweller on the ground 80 blocks
 * behind the sender. The weather and the sender's effects happen before the spawn attempt, so they
 * still apply if no entity is created.
 */
package net.calvenex.itemplus;

import net.calvenex.itemplus.entity.ModEntities;
import net.calvenex.itemplus.entity.custom.StalkerDweller;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.storage.ServerLevelData;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.ServerChatEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = itemplus.MODID, bus = Mod.EventBusSubscriber.Bus.FORGE)
public class ChatEventHandler {
    @SubscribeEvent
    public static void onChat(ServerChatEvent event) {
        // Lowercasing and trimming first makes the match case-insensitive, so "Do You SEE me?"
        // still triggers.
        String message = event.getMessage().getString().toLowerCase().trim();
        ServerPlayer player = event.getPlayer();
        ServerLevel level = player.m_284548_();

        // Because this is a substring test, the phrase can sit anywhere in a longer message.
        if (message.contains("do you see me")) {
            // Send custom message to all players
            level.m_7654_().m_6846_().m_11314_().forEach(p -> {
                // The reply goes to every player in the server's player list, not only the sender;
                // the § codes set its colour.
                p.m_213846_(Component.m_237113_("<StalkerDweller> §cyes"));
            });

            // Apply effect for 5 seconds
            player.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 100, 0));

            // Play sound at low pitch
            level.m_5594_(null, player.m_20183_(), SoundEvents.f_11689_.m_203334_(), SoundSource.HOSTILE, 1.0F, 0.5F);

            // Start rain
            ServerLevelData levelData = (ServerLevelData) level.m_6106_();
            levelData.m_5565_(true);
            levelData.m_6399_(6000); // ~5 minutes of rain

            // Spawn at ground level behind the player
            Vec3 lookDir = player.m_20154_();
            // Y is zeroed before normalising so the offset stays horizontal whatever the pitch;
            // for example a look vector of (0.6, -0.8, 0) becomes (-0.6, 0, 0) and then (-1, 0,
            // 0).
            Vec3 behindDir = new Vec3(-lookDir.f_82479_, 0, -lookDir.f_82481_).m_82541_();
            // A unit direction times 80 puts the target exactly 80 blocks away horizontally, which
            // the action-bar text reports. The (int) casts in the height-map query truncate toward
            // zero, so an X of -3.7 looks up column -3, not -4.
            Vec3 spawnPos = player.m_20182_().m_82549_(behindDir.m_82490_(80));

            // Find ground level at spawn position
            BlockPos groundPos = level.m_5452_(Heightmap.Types.MOTION_BLOCKING,
                    new BlockPos((int)spawnPos.f_82479_, 0, (int)spawnPos.f_82481_));

            // Creation can yield null, and then nothing spawns and no distance message is sent.
            StalkerDweller dweller = ModEntities.STALKER_DWELLER.get().m_20615_(level);
            if (dweller != null) {
                // The +0.5 centres the entity in its block column. A yaw of the player's yaw plus
                // 180 faces it opposite the player's heading, which means toward the player.
                dweller.m_7678_(groundPos.m_123341_() + 0.5, groundPos.m_123342_(), groundPos.m_123343_() + 0.5,
                        player.m_146908_() + 180, 0);
                // Both flags are set before the entity is added to the level.
                dweller.setChatSpawned(player);
                dweller.setRedRain(true);
                level.m_7967_(dweller);

                // Show message after spawning
                player.m_5661_(Component.m_237113_("§4§lIt is 80 blocks from you"), true);
            }
        }
    }
}
