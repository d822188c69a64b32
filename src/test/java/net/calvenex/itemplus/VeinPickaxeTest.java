/*
 * Tests the Vein Pickaxe and the upgrade table in a live level: tooltip and destroy speed by
 * level, vein mining along iron ore set out from an origin below the player, smelted drops with
 * fortune from level 3, and the table's XP price, placement and mining. The helpers hold a pickaxe
 * of a chosen level, read its tooltip, lay ore along +x and read blocks near the origin.
 */
package net.calvenex.itemplus;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import net.calvenex.itemplus.block.ModBlocks;
import net.calvenex.itemplus.item.ModItems;
import net.calvenex.itemplus.item.custom.VeinPickaxeItem;
import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

class VeinPickaxeTest extends InGameTest {
    static final BlockPos ORIGIN = new BlockPos(0, 40, 0);
    static final BlockPos TABLE = new BlockPos(0, 64, 0);

    ItemStack holdPickaxe(int level) {
        ItemStack pickaxe = new ItemStack(ModItems.VEIN_PICKAXE.get());
        // The level is written onto the stack before it goes into the hand.
        VeinPickaxeItem.setLevel(pickaxe, level);
        player.setMainHandItem(pickaxe);
        return pickaxe;
    }

    List<String> tooltip(int level) {
        List<Component> lines = new ArrayList<>();
        ItemStack pickaxe = holdPickaxe(level);
        pickaxe.m_41720_().m_7373_(pickaxe, this.level, lines, TooltipFlag.NORMAL);
        return lines.stream().map(Component::getString).toList();
    }

    /** Iron ore from the origin along +x, that many blocks. */
    void oreLine(int length) {
        for (int x = 0; x < length; x++) level.setBlock(ORIGIN.m_7918_(x, 0, 0), Blocks.IRON_ORE.defaultBlockState());
    }

    Block blockAt(int dx, int dy, int dz) {
        return level.m_8055_(ORIGIN.m_7918_(dx, dy, dz)).m_60734_();
    }

    @Test
    void tooltipShowsTheBonusesAndAutoSmeltFromLevel3() {
        assertEquals(List.of("Level: 2", "Vein: 128 blocks", "Speed: x2.0", "Fortune: +2"), tooltip(2));
        // From level 2 to 3 the vein grows by 32 blocks, the speed factor by 0.5 and fortune by 1,
        // and auto-smelt joins the list; at level 0 the tests below see 64 blocks and a 9.0 base
        // speed, which with x2.0 gives the 18.0 at level 2.
        assertEquals(List.of("Level: 3", "Vein: 160 blocks", "Speed: x2.5", "Fortune: +3", "Auto-Smelt: ON"), tooltip(3));
    }

    @Test
    void speedIsTheTierSpeedTimesTheLevelBonus() {
        // holdPickaxe runs twice on each line; the second stack replaces the first in hand and
        // both have the same level.
        assertEquals(9.0F, holdPickaxe(0).m_41720_().m_8102_(holdPickaxe(0), Blocks.STONE.defaultBlockState()));
        assertEquals(18.0F, holdPickaxe(2).m_41720_().m_8102_(holdPickaxe(2), Blocks.STONE.defaultBlockState()));
    }

    @Test
    void veinBreaksUpToTheLimitWithTheOrigin() {
        oreLine(100);
        holdPickaxe(0);
        // The 100-block line outruns the level-0 limit: 64 blocks, from the origin to x 63, break
        // and drop one stack each, and x 64 stays ore.
        player.breakBlock(ORIGIN);
        assertSame(Blocks.AIR, blockAt(0, 0, 0));
        assertSame(Blocks.AIR, blockAt(63, 0, 0));
        assertSame(Blocks.IRON_ORE, blockAt(64, 0, 0));
        assertEquals(64, level.drops.size());
    }

    @Test
    void diagonalContactJoinsTheVeinAndOtherBlocksStopIt() {
        oreLine(1);
        // This block touches the origin only at a corner yet joins the vein; the one at x 3 has no
        // ore between it and the rest and stays.
        level.setBlock(ORIGIN.m_7918_(1, 1, 1), Blocks.IRON_ORE.defaultBlockState());
        level.setBlock(ORIGIN.m_7918_(3, 0, 0), Blocks.IRON_ORE.defaultBlockState());
        holdPickaxe(0);
        player.breakBlock(ORIGIN);
        assertSame(Blocks.AIR, blockAt(1, 1, 1));
        assertSame(Blocks.IRON_ORE, blockAt(3, 0, 0));
    }

    @Test
    void fromLevel3TheVeinDropsSmeltedIngotsWithFortune() {
        oreLine(10);
        holdPickaxe(3);
        player.breakBlock(ORIGIN);
        List<ItemStack> ingots = level.drops.stream().filter(s -> s.m_41720_() == Items.IRON_INGOT).toList();
        // Of the 10 ores, 9 must give ingot stacks; each holds 1 to 4, the top being 1 plus the
        // level-3 fortune of 3, and at least one stack holds more than 1.
        assertEquals(9, ingots.size());
        assertTrue(ingots.stream().allMatch(s -> s.m_41613_() >= 1 && s.m_41613_() <= 4));
        assertTrue(ingots.stream().anyMatch(s -> s.m_41613_() > 1));
    }

    @Test
    void breakingWithAnythingElseBreaksOneBlock() {
        oreLine(10);
        player.setMainHandItem(new ItemStack(Items.IRON_ORE));
        player.breakBlock(ORIGIN);
        assertSame(Blocks.IRON_ORE, blockAt(1, 0, 0));
        assertEquals(1, level.drops.size());
    }

    void assertMessage(String text, ChatFormatting colour) {
        assertEquals(text, lastMessage().getString());
        assertSame(colour, lastMessage().getStyle());
    }

    @Test
    void tableUpgradesOnlyThePickaxeAndOnlyForEnoughXp() {
        player.setMainHandItem(new ItemStack(ModBlocks.UPGRADE_TABLE_ITEM.get()));
        player.useBlock(TABLE.m_7918_(0, -1, 0));
        ItemStack pickaxe = holdPickaxe(2);
        player.f_36078_ = 29;
        player.useBlock(TABLE);
        // The step from level 2 to 3 costs 30: with f_36078_ at 29 nothing changes and the red
        // message names the need, while at 35 the upgrade takes 30 and leaves 5.
        assertEquals(List.of(2, 29), List.of(VeinPickaxeItem.getLevel(pickaxe), player.f_36078_));
        assertMessage("Need 30 XP levels to upgrade!", ChatFormatting.RED);
        player.f_36078_ = 35;
        player.useBlock(TABLE);
        assertEquals(List.of(3, 5), List.of(VeinPickaxeItem.getLevel(pickaxe), player.f_36078_));
        assertMessage("Upgraded to level 3!", ChatFormatting.GREEN);
        player.setMainHandItem(ItemStack.f_41583_);
        player.useBlock(TABLE);
        assertMessage("Hold a Vein Pickaxe to upgrade!", ChatFormatting.YELLOW);
    }

    @Test
    void tableIsPlacedFromItsItemAndMinedBackWithThePickaxe() {
        player.setMainHandItem(new ItemStack(ModBlocks.UPGRADE_TABLE_ITEM.get()));
        player.useBlock(TABLE.m_7918_(0, -1, 0));
        assertSame(ModBlocks.UPGRADE_TABLE.get(), level.m_8055_(TABLE).m_60734_());
        holdPickaxe(0);
        player.breakBlock(TABLE);
        // Mined with a level-0 pickaxe, the table must give back its own item as the first drop.
        assertSame(ModBlocks.UPGRADE_TABLE_ITEM.get(), level.drops.get(0).m_41720_());
    }
}
