// Stand-in for Minecraft 1.20.1.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.EntityModel;
import net.minecraft.world.entity.Mob;

public abstract class MobRenderer<T extends Mob, M extends EntityModel<T>> extends EntityRenderer<T> {
    protected final M model;

    /**
     * The shadow radius is ignored; Minecraft sets the shadow's size from it.
     */
    protected MobRenderer(EntityRendererProvider.Context context, M model, float shadowRadius) {
        this.model = model;
    }

    /** The stand-in has no walking animation: limb swing is 0. */
    @Override
    public void render(T entity, PoseStack poseStack, VertexConsumer buffer) {
        model.m_6973_(entity, 0, 0, entity.tickCount, 0, 0);
        model.m_7695_(poseStack, buffer, 0xF000F0, 0, 1, 1, 1, 1);
    }
}
