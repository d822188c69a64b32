// Stand-in for Minecraft 1.20.1.
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.level.BlockEvent;

public class ServerPlayer extends Player {
    public int permissionLevel;

    public ServerPlayer(ServerLevel level, String name) {
        super(level, name);
    }

    public ServerLevel m_284548_() {
        return (ServerLevel) m_9236_();
    }

    /** Forge's BreakEvent, then the block goes and drops. */
    public void breakBlock(BlockPos pos) {
        BlockState state = m_9236_().m_8055_(pos);
        if (state.m_60734_() == Blocks.AIR) return;
        // The event's cancellation is not checked, whereas Forge stops the break when it is
        // cancelled.
        MinecraftForge.EVENT_BUS.post(new BlockEvent.BreakEvent(m_9236_(), pos, this));
        m_9236_().m_46953_(pos, true, this);
    }

    /** A right click: the block's use, then the held item's where the block passes. */
    public void useBlock(BlockPos pos) {
        BlockState state = m_9236_().m_8055_(pos);
        ItemStack held = m_21205_();
        InteractionResult result = state.m_60734_().m_6227_(state, m_9236_(), pos, this, InteractionHand.MAIN_HAND, new BlockHitResult(pos));
        if (result == InteractionResult.PASS) held.m_41720_().useOn(m_9236_(), pos, this, held);
    }
}
