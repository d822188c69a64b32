// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.item.crafting;

import net.minecraft.core.RegistryAccess;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public record SmeltingRecipe(Item input, Item result) {
    public boolean matches(SimpleContainer container) {
        // Matches one exact item in slot 0, where Minecraft tests an ingredient.
        return container.items()[0].m_41720_() == input;
    }

    public ItemStack m_8043_(RegistryAccess registryAccess) {
        return new ItemStack(result);
    }
}
