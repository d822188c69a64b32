// Stand-in for Minecraft 1.20.1: its destroy speed is its tier's.
package net.minecraft.world.item;

import net.minecraft.world.level.block.state.BlockState;

public class PickaxeItem extends Item {
    private final Tiers tier;

    public PickaxeItem(Tiers tier, int attackDamage, float attackSpeed, Properties properties) {
        super(properties);
        this.tier = tier;
    }

    @Override
    public float m_8102_(ItemStack stack, BlockState state) {
        return tier.speed;
    }
}
