// Stand-in for Minecraft 1.20.1.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

public abstract class EntityRenderer<T extends Entity> {
    public abstract ResourceLocation m_5478_(T entity);

    /**
     * Unlike Minecraft's, abstract and with fewer arguments.
     */
    public abstract void render(T entity, PoseStack poseStack, VertexConsumer buffer);
}
