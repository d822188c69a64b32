// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.scores.criteria;

public record ObjectiveCriteria(String name) {
    public static final ObjectiveCriteria f_83589_ = new ObjectiveCriteria("trigger");

    /**
     * Lacks the HEARTS type that Minecraft has.
     */
    public enum RenderType {
        INTEGER
    }
}
