/*
 * Groups three Forge subscribers by bus and side. A mod-bus class gives the StalkerDweller entity
 * type its attribute set. A client-only mod-bus class registers the entity's model layer and
 * renderer. A Forge-bus class creates four scoreboard objectives when the server starts;
 * ModCommands later reads one of them.
 */
package net.calvenex.itemplus;

import net.calvenex.itemplus.client.StalkerDwellerModel;
import net.calvenex.itemplus.client.StalkerDwellerRenderer;
import net.calvenex.itemplus.entity.ModEntities;
import net.calvenex.itemplus.entity.custom.StalkerDweller;
import net.minecraft.network.chat.Component;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

public class ModEventHandler {
    @Mod.EventBusSubscriber(modid = itemplus.MODID, bus = Mod.EventBusSubscriber.Bus.MOD)
    public static class ModEvents {
        @SubscribeEvent
        public static void onAttributeCreation(EntityAttributeCreationEvent event) {
            // The attribute builder from StalkerDweller.createAttributes is finished and bound to
            // the entity type here.
            event.put(ModEntities.STALKER_DWELLER.get(), StalkerDweller.createAttributes().m_22265_());
        }
    }

    /**
     * value = Dist.CLIENT means this class is only subscribed on the client side, where the model
     * and renderer classes are used.
     */
    @Mod.EventBusSubscriber(modid = itemplus.MODID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
    public static class ClientModEvents {
        @SubscribeEvent
        public static void onRegisterLayers(EntityRenderersEvent.RegisterLayerDefinitions event) {
            // The layer is registered under the model's LAYER_LOCATION so the renderer can bake
            // the mesh built by createBodyLayer.
            event.registerLayerDefinition(StalkerDwellerModel.LAYER_LOCATION, StalkerDwellerModel::createBodyLayer);
        }

        @SubscribeEvent
        public static void onRegisterRenderers(EntityRenderersEvent.RegisterRenderers event) {
            event.registerEntityRenderer(ModEntities.STALKER_DWELLER.get(), StalkerDwellerRenderer::new);
        }
    }

    @Mod.EventBusSubscriber(modid = itemplus.MODID, bus = Mod.EventBusSubscriber.Bus.FORGE)
    public static class ForgeEvents {
        @SubscribeEvent
        public static void onServerStarting(ServerStartingEvent event) {
            Scoreboard scoreboard = event.getServer().m_129783_()
                    .m_6188_();

            // Create scoreboard triggers
            createTrigger(scoreboard, "itemplus.nextlookevent", "Next Look Event");
            // The objective names must match the strings the command handlers look up, such as
            // "itemplus.nextlookevent".
            createTrigger(scoreboard, "itemplus.sendrandommessage", "Send Random Message");
            createTrigger(scoreboard, "itemplus.sendmessage", "Send Message");
            createTrigger(scoreboard, "itemplus.sendallmessages", "Send All Messages");
        }

        private static void createTrigger(Scoreboard scoreboard, String name, String display) {
            // The existence check means a scoreboard that already holds an objective of this name
            // keeps it. Starting the server again therefore adds nothing new.
            if (scoreboard.m_83477_(name) == null) {
                // Each objective shows its display text as a literal component and renders scores
                // as integers.
                scoreboard.m_83436_(name, ObjectiveCriteria.f_83589_,
                        Component.m_237113_(display),
                        ObjectiveCriteria.RenderType.INTEGER);
            }
        }
    }
}
