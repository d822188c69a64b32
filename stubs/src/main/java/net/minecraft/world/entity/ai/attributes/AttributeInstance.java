// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.entity.ai.attributes;

/**
 * Holds only a base value, so getValue applies no modifiers as Minecraft's does.
 */
public class AttributeInstance {
    private double baseValue;

    public AttributeInstance(double baseValue) {
        this.baseValue = baseValue;
    }

    public void m_22100_(double baseValue) {
        this.baseValue = baseValue;
    }

    public double getValue() {
        return baseValue;
    }
}
