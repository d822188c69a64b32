// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.level.block;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Only air, stone and iron ore exist, all with the same ignored properties.
 */
public class Blocks {
    public static final Block AIR = register("air", new Block(Properties.m_284310_()));
    public static final Block STONE = register("stone", new Block(Properties.m_284310_()));
    public static final Block IRON_ORE = register("iron_ore", new Block(Properties.m_284310_()));

    private static Block register(String name, Block block) {
        return ForgeRegistries.BLOCKS.register(new ResourceLocation("minecraft", name), block);
    }

    public static void bootstrap() {
    }
}
