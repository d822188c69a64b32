// Stand-in for Forge 47.
package net.minecraftforge.registries;

import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;

public record RegistryObject<T>(ResourceLocation id, Registry<?> registry) implements Supplier<T> {
    @Override
    @SuppressWarnings("unchecked")
    public T get() {
        T value = (T) registry.get(id);
        if (value == null) throw new NullPointerException("Registry Object not present: " + id);
        return value;
    }
}
