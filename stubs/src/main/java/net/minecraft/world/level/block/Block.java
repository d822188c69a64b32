// Stand-in for Minecraft 1.20.1: a block drops one of its own item.
package net.minecraft.world.level.block;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

public class Block extends BlockBehaviour {
    private final BlockState defaultState = new BlockState(this);
    /** Set by the BlockItem made for this block. */
    public Item item;

    public Block(Properties properties) {
    }

    public BlockState defaultBlockState() {
        return defaultState;
    }

    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        return InteractionResult.PASS;
    }

    public static List<ItemStack> m_49874_(BlockState state, ServerLevel level, BlockPos pos, BlockEntity blockEntity, Entity entity, ItemStack tool) {
        List<ItemStack> drops = new ArrayList<>();
        // Drops the item of its BlockItem if any, ignoring the tool and the loot tables Minecraft
        // uses.
        if (state.m_60734_().item != null) drops.add(new ItemStack(state.m_60734_().item));
        return drops;
    }

    public static void m_49840_(Level level, BlockPos pos, ItemStack stack) {
        // Records the stack instead of spawning an item entity.
        level.drops.add(stack);
        System.out.println("[drop] " + stack + " at " + pos);
    }
}
