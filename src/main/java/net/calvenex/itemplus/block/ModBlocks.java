/*
 * Declares the upgrade table block in a deferred block register for the "itemplus" namespace, and
 * its matching block item in ModItems.ITEMS, both under the id "upgrade_table".
 */
package net.calvenex.itemplus.block;

import net.calvenex.itemplus.block.custom.UpgradeTableBlock;
import net.calvenex.itemplus.item.ModItems;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModBlocks {
    public static final DeferredRegister<Block> BLOCKS = 
        DeferredRegister.create(ForgeRegistries.BLOCKS, "itemplus");

    public static final RegistryObject<Block> UPGRADE_TABLE = BLOCKS.register("upgrade_table",
        () -> new UpgradeTableBlock());

    /**
     * The supplier reads UPGRADE_TABLE lazily, so the block entry must already be filled in when
     * this item is built.
     */
    public static final RegistryObject<Item> UPGRADE_TABLE_ITEM = ModItems.ITEMS.register("upgrade_table",
        () -> new BlockItem(UPGRADE_TABLE.get(), new Item.Properties()));
}
