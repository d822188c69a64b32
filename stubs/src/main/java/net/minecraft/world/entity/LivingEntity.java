// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.entity;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class LivingEntity extends Entity {
    private final Map<Attribute, AttributeInstance> attributes = new HashMap<>();
    private final Map<MobEffect, MobEffectInstance> effects = new LinkedHashMap<>();
    private float health;
    private ItemStack mainHand = ItemStack.f_41583_;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        if (type.attributes == null) throw new IllegalStateException("No attributes were put for entity type " + getName());
        type.attributes.values().forEach((attribute, value) -> attributes.put(attribute, new AttributeInstance(value)));
        health = m_21233_();
    }

    public AttributeInstance m_21051_(Attribute attribute) {
        return attributes.get(attribute);
    }

    public float m_21223_() {
        return health;
    }

    public void setHealth(float health) {
        this.health = health;
    }

    public float m_21233_() {
        return (float) attributes.get(Attributes.f_22276_).getValue();
    }

    public RandomSource m_217043_() {
        return f_19796_;
    }

    public ItemStack m_21205_() {
        return mainHand;
    }

    public void setMainHandItem(ItemStack stack) {
        mainHand = stack;
    }

    public boolean m_7292_(MobEffectInstance effect) {
        effects.put(effect.getEffect(), effect);
        System.out.println("[effect] " + getName() + ": " + effect);
        return true;
    }

    public MobEffectInstance getEffect(MobEffect effect) {
        return effects.get(effect);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        effects.values().removeIf(effect -> !effect.tick());
    }

    /**
     * Damage comes straight off health, with no armour, invulnerability time or Forge hurt and
     * death events, unlike Minecraft.
     */
    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        if (isRemoved() || health <= 0) return false;
        health = Math.max(0, health - amount);
        System.out.println("[damage] " + getName() + " took " + amount + " from " + source + ", health " + health);
        if (health == 0) die(source);
        return true;
    }

    /**
     * Removes the entity at once, whereas Minecraft leaves a dead mob in the world for its death
     * animation first.
     */
    protected void die(DamageSource source) {
        System.out.println("[death] " + getName() + " was slain by " + source.attacker().getName());
        m_142687_(RemovalReason.KILLED);
    }
}
