// Stand-in for Minecraft 1.20.1.
package net.minecraft.client.model.geom;

import java.util.Map;
import java.util.NoSuchElementException;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

public class ModelPart {
    public float f_104203_;
    public float f_104204_;
    public float f_104205_;
    private final String name;
    private final int cubes;
    private final Map<String, ModelPart> children;

    public ModelPart(String name, int cubes, Map<String, ModelPart> children, PartPose pose) {
        this.name = name;
        this.cubes = cubes;
        this.children = children;
        f_104203_ = pose.xRot();
        f_104204_ = pose.yRot();
        f_104205_ = pose.zRot();
    }

    public ModelPart m_171324_(String name) {
        ModelPart child = children.get(name);
        if (child == null) throw new NoSuchElementException("Can't find part " + name);
        return child;
    }

    /**
     * Writes one text line per part into buffer.drawn and ignores the pose stack, light and
     * colour, whereas Minecraft draws the cubes moved and turned by the part's pose.
     */
    public void m_104306_(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        buffer.drawn.add(String.format("%s: %d cubes, rotation x %.2f y %.2f z %.2f", name, cubes, f_104203_, f_104204_, f_104205_));
        for (ModelPart child : children.values()) child.m_104306_(poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
    }
}
