// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.item.crafting;

import java.util.List;
import java.util.Optional;

import net.minecraft.world.SimpleContainer;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

public class RecipeManager {
    /**
     * The only recipe: iron ore smelts into an iron ingot.
     */
    private final List<SmeltingRecipe> smelting = List.of(new SmeltingRecipe(Items.IRON_ORE, Items.IRON_INGOT));

    @SuppressWarnings("unchecked")
    public <T> Optional<T> m_44015_(RecipeType<T> type, SimpleContainer container, Level level) {
        return type == RecipeType.f_44108_ ? smelting.stream().filter(r -> r.matches(container)).map(r -> (T) r).findFirst() : Optional.empty();
    }
}
