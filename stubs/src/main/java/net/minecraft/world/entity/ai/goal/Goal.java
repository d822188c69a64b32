// Stand-in for Minecraft 1.20.1: goals are only recorded.
package net.minecraft.world.entity.ai.goal;

public abstract class Goal {
}
