/*
 * Entry point for the mod. The constructor attaches the item, block, entity and creative-tab
 * deferred registers to the mod event bus so their entries are registered when the loader fires
 * registry events. It also adds a common-setup listener and subscribes this instance to the Forge
 * bus. The only work those two listeners do is log a line.
 */
package net.calvenex.itemplus;

import com.mojang.logging.LogUtils;

import net.calvenex.itemplus.block.ModBlocks;
import net.calvenex.itemplus.entity.ModEntities;
import net.calvenex.itemplus.item.ModItems;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

import org.slf4j.Logger;

@Mod(itemplus.MODID)
public class itemplus {
    public static final String MODID = "itemplus";
    public static final Logger LOGGER = LogUtils.getLogger();

    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS =
            DeferredRegister.create(Registries.f_279569_, MODID);

    /**
     * The icon and contents are given as lambdas, so ModItems and ModBlocks entries are only read
     * when the tab is built, after registration.
     */
    public static final RegistryObject<CreativeModeTab> ITEMPLUS_TAB =
            CREATIVE_MODE_TABS.register("itemplus_tab", () -> CreativeModeTab.builder()
                    .m_257737_(() -> ModItems.VEIN_PICKAXE.get().m_7968_())
                    .m_257941_(Component.m_237115_("itemgroup.itemplus"))
                    .m_257501_((parameters, output) -> {
                        // Only these two entries are listed in the tab; anything else registered
                        // by the mod is not added here.
                        output.m_246326_(ModItems.VEIN_PICKAXE.get());
                        output.m_246326_(ModBlocks.UPGRADE_TABLE_ITEM.get());
                    })
                    .m_257652_());

    public itemplus(FMLJavaModLoadingContext context) {
        IEventBus modEventBus = context.getModEventBus();

        // The deferred registers must be attached here in the constructor, before registry events
        // fire, or their entries are never registered.
        ModItems.ITEMS.register(modEventBus);
        ModBlocks.BLOCKS.register(modEventBus);
        ModEntities.ENTITIES.register(modEventBus);
        CREATIVE_MODE_TABS.register(modEventBus);

        modEventBus.addListener(this::commonSetup);
        // Registering the instance is what lets the non-static onServerStarting receive Forge-bus
        // events. commonSetup is a mod-bus event and is hooked separately through addListener.
        MinecraftForge.EVENT_BUS.register(this);
    }

    private void commonSetup(FMLCommonSetupEvent event) {
        LOGGER.info("ItemPlus mod loading...");
    }

    @SubscribeEvent
    public void onServerStarting(ServerStartingEvent event) {
        LOGGER.info("ItemPlus server starting");
    }
}
