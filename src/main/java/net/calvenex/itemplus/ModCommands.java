/*
 * Registers an "itemplus" command tree with Brigadier when Forge asks for commands. Message
 * subcommands hand the calling player to StalkerDweller's static senders. One subcommand stores a
 * chosen number on a scoreboard objective. Others find, spawn, freeze, retarget or remove
 * StalkerDweller entities near the caller. The freeze, spawn, rush and killall branches carry a
 * permission-level-2 requirement. Every executor returns 1 on every path it reaches, including the
 * "none nearby" case.
 */
package net.calvenex.itemplus;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;

import java.util.List;

import net.calvenex.itemplus.entity.ModEntities;
import net.calvenex.itemplus.entity.custom.StalkerDweller;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.ServerScoreboard;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.storage.ServerLevelData;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.scores.Objective;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = itemplus.MODID, bus = Mod.EventBusSubscriber.Bus.FORGE)
public class ModCommands {
    @SubscribeEvent
    public static void onRegisterCommands(RegisterCommandsEvent event) {
        CommandDispatcher<CommandSourceStack> dispatcher = event.getDispatcher();

        // Each subcommand hangs under the root literal "itemplus", so players run them as
        // "/itemplus <name>".
        dispatcher.register(
                Commands.m_82127_("itemplus")
                        .then(Commands.m_82127_("sendrandommessage")
                                .executes(ctx -> {
                                    ServerPlayer player = ctx.getSource().m_81375_();
                                    StalkerDweller.sendRandomMessage(player);
                                    return 1;
                                }))
                        .then(Commands.m_82127_("sendmessage")
                                .then(Commands.m_82129_("id", IntegerArgumentType.integer(1, 16))
                                        .executes(ctx -> {
                                            ServerPlayer player = ctx.getSource().m_81375_();
                                            // The argument type already limits id to 1–16.
                                            // Subtracting one gives a zero-based index from 0 to
                                            // 15, so "/itemplus sendmessage 3" passes 2.
                                            int id = IntegerArgumentType.getInteger(ctx, "id");
                                            StalkerDweller.sendMessage(player, id - 1);
                                            return 1;
                                        })))
                        .then(Commands.m_82127_("sendallmessages")
                                .executes(ctx -> {
                                    ServerPlayer player = ctx.getSource().m_81375_();
                                    StalkerDweller.sendAllMessages(player);
                                    return 1;
                                }))
                        .then(Commands.m_82127_("nextlookevent")
                                .then(Commands.m_82129_("type", IntegerArgumentType.integer(1, 3))
                                        .executes(ctx -> {
                                            ServerPlayer player = ctx.getSource().m_81375_();
                                            // The argument type limits type to 1–3, so only those
                                            // values reach the scoreboard.
                                            int type = IntegerArgumentType.getInteger(ctx, "type");

                                            ServerScoreboard scoreboard = player.m_284548_().m_6188_();
                                            // This objective is created at server start by
                                            // ModEventHandler.createTrigger. If it is absent, no
                                            // score is written but the confirmation text is still
                                            // sent.
                                            Objective objective =
                                                    scoreboard.m_83477_("itemplus.nextlookevent");

                                            if (objective != null) {
                                                scoreboard.m_83471_(player.m_6302_(), objective)
                                                        .m_83402_(type);
                                            }

                                            ctx.getSource().m_288197_(() -> Component.m_237113_("Next look event set to: " + type), false);
                                            return 1;
                                        })))
                        .then(Commands.m_82127_("freeze").requires(source -> source.m_6761_(2)).executes(ctx -> {
                            ServerPlayer player = ctx.getSource().m_81375_();
                            ServerLevel level = player.m_284548_();
                            // The search box is the player's bounding box grown by 512 blocks on
                            // every side. When several dwellers are found, only the first in the
                            // list is used.
                            List<StalkerDweller> dwellers = level.m_45976_(
                                    StalkerDweller.class,
                                    player.m_20191_().m_82400_(512)
                            );
                            if (!dwellers.isEmpty()) {
                                dwellers.get(0).freezePlayer(player);
                                ctx.getSource().m_288197_(() -> Component.m_237113_("Frozen!"), false);
                            } else {
                                StalkerDweller dweller = ModEntities.STALKER_DWELLER.get().m_20615_(level);
                                if (dweller != null) {
                                    // Subtracting the look vector times 15 places the entity 15
                                    // blocks behind along the full look direction. The Y part is
                                    // then replaced by the player's Y, so steep pitch shrinks the
                                    // horizontal gap; looking straight down gives X and Z parts of
                                    // 0, and the dweller lands on the player's own position.
                                    Vec3 behind = player.m_20182_().m_82546_(player.m_20154_().m_82490_(15));
                                    dweller.m_7678_(behind.f_82479_, player.m_20186_(), behind.f_82481_, 0, 0);
                                    level.m_7967_(dweller);
                                    dweller.freezePlayer(player);
                                }
                                // This confirmation is sent even when entity creation returned
                                // null.
                                ctx.getSource().m_288197_(() -> Component.m_237113_("Dweller spawned and froze you!"), false);
                            }
                            return 1;
                        }))
                        .then(Commands.m_82127_("spawn").requires(source -> source.m_6761_(2)).executes(ctx -> {
                            ServerPlayer player = ctx.getSource().m_81375_();
                            ServerLevel level = player.m_284548_();
                            StalkerDweller dweller = ModEntities.STALKER_DWELLER.get().m_20615_(level);
                            if (dweller != null) {
                                // Same placement as in the freeze branch but 20 blocks back, with
                                // no ground lookup. The entity keeps the player's height even if
                                // that is inside terrain or in the air.
                                Vec3 behind = player.m_20182_().m_82546_(player.m_20154_().m_82490_(20));
                                dweller.m_7678_(behind.f_82479_, player.m_20186_(), behind.f_82481_, 0, 0);
                                level.m_7967_(dweller);
                            }
                            ctx.getSource().m_288197_(() -> Component.m_237113_("Stalker Dweller spawned!"), false);
                            return 1;
                        }))
                        .then(Commands.m_82127_("rush").requires(source -> source.m_6761_(2)).executes(ctx -> {
                            ServerPlayer player = ctx.getSource().m_81375_();
                            ServerLevel level = player.m_284548_();
                            StalkerDweller dweller = ModEntities.STALKER_DWELLER.get().m_20615_(level);

                            if (dweller != null) {
                                Vec3 lookDir = player.m_20154_();
                                // Unlike the spawn branch, the direction is flattened and
                                // normalised first, so the distance is a full 80 blocks
                                // horizontally regardless of pitch.
                                Vec3 behind = new Vec3(-lookDir.f_82479_, 0, -lookDir.f_82481_).m_82541_().m_82490_(80);
                                Vec3 spawnPos = player.m_20182_().m_82549_(behind);
                                BlockPos ground = level.m_5452_(Heightmap.Types.MOTION_BLOCKING,
                                        new BlockPos((int)spawnPos.f_82479_, 0, (int)spawnPos.f_82481_));

                                // Unlike the chat trigger, no +0.5 is added here, so the entity
                                // sits on the block corner with yaw 0.
                                dweller.m_7678_(ground.m_123341_(), ground.m_123342_(), ground.m_123343_(), 0, 0);
                                // These are the same two flags the chat trigger sets, so a
                                // rush-spawned dweller starts in the same state as a chat-spawned
                                // one.
                                dweller.setChatSpawned(player);
                                dweller.setRedRain(true);
                                level.m_7967_(dweller);

                                // Start rain
                                ServerLevelData levelData = (ServerLevelData) level.m_6106_();
                                // Rain is started only when a dweller was created. The "coming"
                                // text below is sent either way.
                                levelData.m_5565_(true);
                                levelData.m_6399_(6000); // 5 minutes
                            }
                            ctx.getSource().m_288197_(() -> Component.m_237113_("§4It's coming..."), false);
                            return 1;
                        }))
                        .then(Commands.m_82127_("redrain").executes(ctx -> {
                            ServerPlayer player = ctx.getSource().m_81375_();
                            ServerLevel level = player.m_284548_();
                            List<StalkerDweller> dwellers = level.m_45976_(
                                    StalkerDweller.class,
                                    player.m_20191_().m_82400_(512)
                            );
                            // Only the first dweller found within 512 blocks has red rain set;
                            // when none is found an error message is sent, yet the command still
                            // returns 1.
                            if (!dwellers.isEmpty()) {
                                dwellers.get(0).setRedRain(true);
                                ctx.getSource().m_288197_(() -> Component.m_237113_("Red rain activated!"), false);
                            } else {
                                ctx.getSource().m_81352_(Component.m_237113_("No Dweller nearby!"));
                            }
                            return 1;
                        }))
                        .then(Commands.m_82127_("killall").requires(source -> source.m_6761_(2)).executes(ctx -> {
                            ServerPlayer player = ctx.getSource().m_81375_();
                            ServerLevel level = player.m_284548_();
                            // The search uses a wider radius of 1000 blocks than the other
                            // branches.
                            List<StalkerDweller> dwellers = level.m_45976_(
                                    StalkerDweller.class,
                                    player.m_20191_().m_82400_(1000)
                            );
                            dwellers.forEach(d -> d.m_146870_());
                            // The count is the size of the list found before removal, so it
                            // reports how many dwellers were matched in range.
                            ctx.getSource().m_288197_(() -> Component.m_237113_("Killed " + dwellers.size() + " Dwellers!"), false);
                            return 1;
                        }))
        );
    }
}
