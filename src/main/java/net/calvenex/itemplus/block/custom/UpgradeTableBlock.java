/*
 * Defines a block that raises the level of a held VeinPickaxeItem when a player interacts with it,
 * charges the player XP levels for it and reports the result in a colored chat message. The level
 * is read from and written to the held stack through VeinPickaxeItem's static getLevel and
 * setLevel.
 */
package net.calvenex.itemplus.block.custom;

import net.calvenex.itemplus.item.custom.VeinPickaxeItem;
import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

public class UpgradeTableBlock extends Block {
    public UpgradeTableBlock() {
        super(BlockBehaviour.Properties.m_284310_()
            .m_60978_(3.5F)
            .m_60918_(SoundType.f_56736_)
            .m_60999_());
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, 
                                  InteractionHand hand, BlockHitResult hit) {
        // When level.f_46443_ is true the method returns SUCCESS before it reads the held item, so
        // the cost check, the level change and the messages run only when it is false.
        if (level.f_46443_) return InteractionResult.SUCCESS;

        ItemStack held = player.m_21205_();
        if (held.m_41720_() instanceof VeinPickaxeItem) {
            int currentLevel = VeinPickaxeItem.getLevel(held);
            // The price rises with the level being bought: a pickaxe at level 0 costs 10, and one
            // at level 2 costs 30.
            int cost = (currentLevel + 1) * 10; // 10 levels per upgrade
            
            if (player.f_36078_ >= cost) {
                // The cost is passed negated, and only after f_36078_ was checked to cover it; the
                // stack's level is raised only after that deduction.
                player.m_6749_(-cost);
                VeinPickaxeItem.setLevel(held, currentLevel + 1);
                player.m_213846_(Component.m_237113_("Upgraded to level " + (currentLevel + 1) + "!")
                    .m_130940_(ChatFormatting.GREEN));
            } else {
                player.m_213846_(Component.m_237113_("Need " + cost + " XP levels to upgrade!")
                    .m_130940_(ChatFormatting.RED));
            }
        } else {
            player.m_213846_(Component.m_237113_("Hold a Vein Pickaxe to upgrade!")
                .m_130940_(ChatFormatting.YELLOW));
        }

        // Every branch ends in SUCCESS, including the two refusals.
        return InteractionResult.SUCCESS;
    }
}
