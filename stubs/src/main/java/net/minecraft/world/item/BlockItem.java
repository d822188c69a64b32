// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.item;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;

public class BlockItem extends Item {
    private final Block block;

    public BlockItem(Block block, Properties properties) {
        super(properties);
        this.block = block;
        block.item = this;
    }

    public Block getBlock() {
        return block;
    }

    /** Places the block on top of the clicked one, using one of the stack. */
    @Override
    public InteractionResult useOn(Level level, BlockPos pos, Player player, ItemStack stack) {
        // Always above, whatever face was clicked; Minecraft places against the clicked face and
        // checks the spot.
        BlockPos above = pos.m_7918_(0, 1, 0);
        level.setBlock(above, block.defaultBlockState());
        stack.m_41764_(stack.m_41613_() - 1);
        System.out.println("[block] " + player.getName() + " placed " + this + " at " + above);
        return InteractionResult.SUCCESS;
    }
}
