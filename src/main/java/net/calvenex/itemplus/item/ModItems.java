/*
 * Creates a deferred item register for the itemplus namespace and adds one entry, vein_pickaxe,
 * whose instance is supplied by the VeinPickaxeItem constructor.
 */
package net.calvenex.itemplus.item;

import net.calvenex.itemplus.item.custom.VeinPickaxeItem;
import net.minecraft.world.item.Item;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModItems {

    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, "itemplus");

    public static final RegistryObject<Item> VEIN_PICKAXE =
            ITEMS.register("vein_pickaxe", VeinPickaxeItem::new);
}
