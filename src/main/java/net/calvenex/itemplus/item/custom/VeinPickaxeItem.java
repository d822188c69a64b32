/*
 * Defines a Netherite-tier pickaxe whose abilities scale with an integer level stored on each
 * stack under vein_level. The static helpers derive vein size, speed multiplier, fortune bonus and
 * auto-smelting from that level, and the tooltip and dig-speed override both read them. A static
 * break-event handler does a breadth-first search from the broken block over touching blocks of
 * the same type, then breaks each found block and drops its items with fortune and smelting
 * applied.
 */
package net.calvenex.itemplus.item.custom;

import java.util.ArrayDeque;
import java.util.HashSet;
import java.util.List;
import java.util.Queue;
import java.util.Set;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.item.Tiers;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.item.crafting.SmeltingRecipe;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class VeinPickaxeItem extends PickaxeItem {

    public VeinPickaxeItem() {
        super(Tiers.NETHERITE, 5, -2.4f,
                new Item.Properties().m_41487_(1));
    }

    // ===== NBT HELPERS =====

    public static int getLevel(ItemStack stack) {
        return stack.m_41784_().m_128451_("vein_level");
    }

    public static void setLevel(ItemStack stack, int level) {
        stack.m_41784_().m_128405_("vein_level", level);
    }

    public static int getVeinLimit(ItemStack stack) {
        // Grows by 32 per level from a base of 64, e.g. level 2 allows 128 positions, the broken
        // block included.
        return 64 + getLevel(stack) * 32;
    }

    public static float getSpeedBonus(ItemStack stack) {
        // Adds half a multiplier per level, e.g. level 2 gives x2.0 and level 0 leaves speed
        // unchanged.
        return 1.0f + getLevel(stack) * 0.5f;
    }

    public static int getFortuneBonus(ItemStack stack) {
        return getLevel(stack);
    }

    public static boolean hasAutoSmelt(ItemStack stack) {
        // Unlocks at level 3, so levels 0 to 2 never smelt drops.
        return getLevel(stack) >= 3;
    }

    // ===== TOOLTIP =====

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level,
                        List<Component> tooltip, TooltipFlag flag) {

        // The stat lines go before the superclass's own tooltip lines, and the auto-smelt line is
        // added only from level 3 up.
        tooltip.add(Component.m_237113_("Level: " + getLevel(stack))
                .m_130940_(ChatFormatting.GOLD));

        tooltip.add(Component.m_237113_("Vein: " + getVeinLimit(stack) + " blocks")
                .m_130940_(ChatFormatting.GREEN));

        tooltip.add(Component.m_237113_("Speed: x" + getSpeedBonus(stack))
                .m_130940_(ChatFormatting.AQUA));

        tooltip.add(Component.m_237113_("Fortune: +" + getFortuneBonus(stack))
                .m_130940_(ChatFormatting.LIGHT_PURPLE));

        if (hasAutoSmelt(stack)) {
            tooltip.add(Component.m_237113_("Auto-Smelt: ON")
                    .m_130940_(ChatFormatting.RED));
        }

        super.m_7373_(stack, level, tooltip, flag);
    }

    // ===== SPEED BONUS =====
    @Override
    public float m_8102_(ItemStack stack, net.minecraft.world.level.block.state.BlockState state) {
        // Scales whatever the superclass returns for this block state, so the bonus multiplies the
        // base speed rather than adding to it.
        return super.m_8102_(stack, state) * getSpeedBonus(stack);
    }

    // ===== VEIN MINING =====

    @SubscribeEvent
    public static void onBlockBreak(BlockEvent.BreakEvent event) {
        net.minecraft.world.entity.player.Player player = event.getPlayer();
        ItemStack held = player.m_21205_();

        // Breaks made while holding any other item leave the event untouched.
        if (!(held.m_41720_() instanceof VeinPickaxeItem)) return;

        Level level = (Level) event.getLevel();
        BlockPos origin = event.getPos();
        // Read before the search so every neighbour is compared against the block type of the
        // original position.
        BlockState target = level.m_8055_(origin);

        int limit = getVeinLimit(held);
        int fortune = getFortuneBonus(held);
        boolean smelt = hasAutoSmelt(held);

        Set<BlockPos> visited = new HashSet<>();
        Queue<BlockPos> queue = new ArrayDeque<>();
        queue.add(origin);

        // The size check runs before each poll, so visited never grows past limit and at most
        // limit minus one extra blocks break.
        while (!queue.isEmpty() && visited.size() < limit) {
            BlockPos pos = queue.poll();

            // Different neighbours can queue the same position more than once; later copies are
            // skipped here.
            if (visited.contains(pos)) continue;
            visited.add(pos);

            // Scans the 3x3x3 cube around pos, so diagonal contact counts as connected; pos itself
            // is already visited and is not queued again.
            for (BlockPos neighbor : BlockPos.m_121940_(pos.m_7918_(-1,-1,-1), pos.m_7918_(1,1,1))) {
                if (!visited.contains(neighbor) &&
                        level.m_8055_(neighbor).m_60734_() == target.m_60734_()) {
                    queue.add(neighbor.m_7949_());
                }
            }
        }

        for (BlockPos pos : visited) {
            // The origin only seeds the search; this loop does not break it.
            if (pos.equals(origin)) continue;

            BlockState state = level.m_8055_(pos);

            // Drops are computed before the block is removed, while its state is still at pos.
            List<ItemStack> drops = Block.m_49874_(state, (ServerLevel) level, pos, null, player, held);

            level.m_46953_(pos, false, player);

            for (ItemStack drop : drops) {
                // Fortune
                if (fortune > 0) {
                    // Each drop stack gets its own roll from 0 to fortune, e.g. fortune 2 adds 0,
                    // 1 or 2 items.
                    int bonus = level.m_213780_().m_188503_(fortune + 1);
                    drop.m_41764_(drop.m_41613_() + bonus);
                }

                // Auto-smelt
                if (smelt) {
                    // Runs after the fortune bonus, so the smelted stack takes the boosted count;
                    // drops with no smelting recipe stay unchanged.
                    ItemStack smelted = getSmeltResult(level, drop);
                    if (!smelted.m_41619_()) {
                        smelted.m_41764_(drop.m_41613_());
                        drop = smelted;
                    }
                }

                Block.m_49840_(level, pos, drop);
            }
        }
    }

    private static ItemStack getSmeltResult(Level level, ItemStack input) {
        java.util.Optional<SmeltingRecipe> recipe =
                level.m_7465_().m_44015_(RecipeType.f_44108_,
                        new net.minecraft.world.SimpleContainer(input),
                        level);

        // Looks up a smelting recipe for a one-slot container holding the input and returns its
        // result, or ItemStack.f_41583_ when none matches.
        return recipe.map(r -> r.m_8043_(level.m_9598_()).m_41777_())
                .orElse(ItemStack.f_41583_);
    }
}
