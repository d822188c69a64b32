/*
 * Registers one entity type, "stalker_dweller", in the "itemplus" namespace through a deferred
 * register. Its factory is the StalkerDweller constructor, and it is placed in the MONSTER mob
 * category.
 */
package net.calvenex.itemplus.entity;

import net.calvenex.itemplus.entity.custom.StalkerDweller;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModEntities {
    public static final DeferredRegister<EntityType<?>> ENTITIES =
            DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "itemplus");

    /**
     * The supplier runs only when the deferred register fires, so STALKER_DWELLER has no value
     * until registration. The pair 0.8f, 2.8f is this type's size setting.
     */
    public static final RegistryObject<EntityType<StalkerDweller>> STALKER_DWELLER =
            ENTITIES.register("stalker_dweller",
                    () -> EntityType.Builder.m_20704_(StalkerDweller::new, MobCategory.MONSTER)
                            .m_20699_(0.8f, 2.8f)
                            .m_20712_("stalker_dweller"));
}
