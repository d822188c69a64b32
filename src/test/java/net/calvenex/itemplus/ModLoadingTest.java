/*
 * Checks what loading the mod leaves behind: the pickaxe item, the upgrade-table block and its
 * block item, the Dweller entity type and the creative tab in their registries under itemplus ids,
 * then the tab's title, icon and item order, the Dweller's category, size, attribute values and
 * name, and the four trigger objectives on the scoreboard.
 */
package net.calvenex.itemplus;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.calvenex.itemplus.block.custom.UpgradeTableBlock;
import net.calvenex.itemplus.entity.ModEntities;
import net.calvenex.itemplus.entity.custom.StalkerDweller;
import net.calvenex.itemplus.item.custom.VeinPickaxeItem;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

class ModLoadingTest extends InGameTest {
    static final ResourceLocation PICKAXE = new ResourceLocation("itemplus:vein_pickaxe");
    static final ResourceLocation TABLE = new ResourceLocation("itemplus:upgrade_table");

    @Test
    void registersThePickaxeTheTableTheDwellerAndTheTab() {
        assertInstanceOf(VeinPickaxeItem.class, ForgeRegistries.ITEMS.get(PICKAXE));
        assertInstanceOf(UpgradeTableBlock.class, ForgeRegistries.BLOCKS.get(TABLE));
        // The table's block item must hold the very block instance registered under the same id,
        // not a second one.
        assertSame(ForgeRegistries.BLOCKS.get(TABLE), ((BlockItem) ForgeRegistries.ITEMS.get(TABLE)).getBlock());
        assertSame(ModEntities.STALKER_DWELLER.get(), ForgeRegistries.ENTITY_TYPES.get(new ResourceLocation("itemplus:stalker_dweller")));
        assertSame(itemplus.ITEMPLUS_TAB.get(), Registries.f_279569_.get(new ResourceLocation("itemplus:itemplus_tab")));
    }

    @Test
    void creativeTabHasItsTitleIconAndItems() {
        CreativeModeTab tab = itemplus.ITEMPLUS_TAB.get();
        assertEquals("ItemPlus", tab.getDisplayName().getString());
        assertSame(ForgeRegistries.ITEMS.get(PICKAXE), tab.getIconItem().m_41720_());
        // The lists compare in order, so the tab must show the pickaxe first, then the table, and
        // nothing else.
        assertEquals(List.of(ForgeRegistries.ITEMS.get(PICKAXE), ForgeRegistries.ITEMS.get(TABLE)),
                tab.getDisplayItems().stream().map(ItemStack::m_41720_).toList());
    }

    @Test
    void dwellerIsAMonsterWithItsAttributesAndName() {
        StalkerDweller dweller = ModEntities.STALKER_DWELLER.get().m_20615_(level);
        assertEquals(List.of(MobCategory.MONSTER, 0.8F, 2.8F), List.of(dweller.getType().getCategory(), dweller.getType().width(), dweller.getType().height()));
        // Each expected number pairs by position with the attribute at the same place in the list
        // that follows.
        assertEquals(List.of(100.0, 12.0, 0.25, 512.0, 1.0), List.of(Attributes.f_22276_, Attributes.f_22281_, Attributes.f_22279_,
                Attributes.f_22277_, Attributes.f_22278_).stream().map(a -> dweller.m_21051_(a).getValue()).toList());
        assertEquals("StalkerDweller", dweller.getName());
    }

    @Test
    void triggerObjectivesAreCreatedOnce() {
        for (String trigger : List.of("nextlookevent", "sendrandommessage", "sendmessage", "sendallmessages")) {
            // Each objective name is the trigger word with the itemplus. prefix.
            assertNotNull(server.getScoreboard().m_83477_("itemplus." + trigger));
        }
        // startGame already started this server, so this second start runs with the objectives in
        // place and must not throw.
        assertDoesNotThrow(server::start);
    }
}
