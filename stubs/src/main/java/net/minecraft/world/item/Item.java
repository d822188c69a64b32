// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.item;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.registries.ForgeRegistries;

public class Item {
    public Item(Properties properties) {
    }

    public ItemStack m_7968_() {
        return new ItemStack(this);
    }

    public void m_7373_(ItemStack stack, Level level, List<Component> tooltip, TooltipFlag flag) {
    }

    public float m_8102_(ItemStack stack, BlockState state) {
        return 1.0F;
    }

    /** A click on a block whose own use passed. */
    public InteractionResult useOn(Level level, BlockPos pos, Player player, ItemStack stack) {
        return InteractionResult.PASS;
    }

    @Override
    public String toString() {
        return String.valueOf(ForgeRegistries.ITEMS.getKey(this));
    }

    public static class Properties {
        /**
         * The stack size is ignored, so no stack here has a maximum.
         */
        public Properties m_41487_(int maxStackSize) {
            return this;
        }
    }
}
