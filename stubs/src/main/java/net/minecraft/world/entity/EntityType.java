// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.entity;

import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class EntityType<T extends Entity> {
    public static final EntityType<Player> PLAYER = new EntityType<>(null, MobCategory.MISC);

    static {
        PLAYER.attributes = new AttributeSupplier.Builder().m_22268_(Attributes.f_22276_, 20.0D).m_22265_();
    }

    private final EntityFactory<T> factory;
    private final MobCategory category;
    private float width = 0.6F;
    private float height = 1.8F;
    /** Put by EntityAttributeCreationEvent; no living entity of a type without them can be made. */
    public AttributeSupplier attributes;

    private EntityType(EntityFactory<T> factory, MobCategory category) {
        this.factory = factory;
        this.category = category;
    }

    public T m_20615_(Level level) {
        return factory.create(this, level);
    }

    public MobCategory getCategory() {
        return category;
    }

    public float width() {
        return width;
    }

    public float height() {
        return height;
    }

    public interface EntityFactory<T extends Entity> {
        T create(EntityType<T> type, Level level);
    }

    public static class Builder<T extends Entity> {
        private final EntityType<T> type;

        private Builder(EntityType<T> type) {
            this.type = type;
        }

        public static <T extends Entity> Builder<T> m_20704_(EntityFactory<T> factory, MobCategory category) {
            return new Builder<>(new EntityType<>(factory, category));
        }

        public Builder<T> m_20699_(float width, float height) {
            type.width = width;
            type.height = height;
            return this;
        }

        /**
         * The id is ignored here, whereas Minecraft uses it to look up the entity's data-fixer
         * type.
         */
        public EntityType<T> m_20712_(String id) {
            return type;
        }
    }
}
