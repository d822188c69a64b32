/*
 * Builds and animates the mesh for StalkerDweller: createBodyLayer lays out six root parts, plus a
 * jaw nested under the head, on a 128 by 128 texture grid. The constructor looks those parts up by
 * the same names, so names in both places must match, and jaw must be fetched from head because it
 * is defined as head's child. m_6973_ poses the parts on each call from the entity's crawling,
 * grabbing and m_5912_ flags, and m_7695_ draws them.
 */
package net.calvenex.itemplus.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.calvenex.itemplus.entity.custom.StalkerDweller;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.resources.ResourceLocation;

public class StalkerDwellerModel extends EntityModel<StalkerDweller> {
    public static final ModelLayerLocation LAYER_LOCATION = 
        new ModelLayerLocation(new ResourceLocation("itemplus", "stalker_dweller"), "main");
    
    private final ModelPart head;
    private final ModelPart jaw;
    private final ModelPart body;
    private final ModelPart left_arm;
    private final ModelPart right_arm;
    private final ModelPart left_leg;
    private final ModelPart right_leg;

    public StalkerDwellerModel(ModelPart root) {
        this.head = root.m_171324_("head");
        this.jaw = head.m_171324_("jaw");
        this.body = root.m_171324_("body");
        this.left_arm = root.m_171324_("left_arm");
        this.right_arm = root.m_171324_("right_arm");
        this.left_leg = root.m_171324_("left_leg");
        this.right_leg = root.m_171324_("right_leg");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.m_171576_();

        PartDefinition head = partdefinition.m_171599_("head", 
            CubeListBuilder.m_171558_()
                .m_171514_(0, 10)
                .m_171488_(-5.0F, -12.0F, -6.0F, 10.0F, 12.0F, 11.0F, new CubeDeformation(0.0F)),
            PartPose.m_171419_(0.0F, 0.0F, 0.0F)
        );

        // The jaw has no cubes of its own; it is a pivot 11 units below the head origin, and its
        // box sits in jaw_r1, so rotating jaw swings that box around this point.
        PartDefinition jaw = head.m_171599_("jaw", CubeListBuilder.m_171558_(), 
            PartPose.m_171419_(0.0F, 11.0F, -1.0F));

        // jaw_r1 carries a fixed quarter turn (1.5708 radians) on its first rotation value,
        // applied on top of whatever m_6973_ sets on jaw.
        jaw.m_171599_("jaw_r1", CubeListBuilder.m_171558_()
            .m_171514_(44, 0)
            .m_171488_(-5.0F, 0.0F, 0.0F, 10.0F, 4.0F, 6.0F, new CubeDeformation(0.0F)),
            PartPose.m_171423_(0.0F, -3.0F, 4.0F, 1.5708F, 0.0F, 0.0F));

        partdefinition.m_171599_("body", CubeListBuilder.m_171558_()
            .m_171514_(0, 24)
            .m_171488_(-4.0F, 0.0F, -2.0F, 8.0F, 20.0F, 5.0F, new CubeDeformation(0.0F)),
            PartPose.m_171419_(0.0F, 0.0F, 0.0F));

        // Each arm stacks two boxes: a 27-unit shaft starting at y 0 and a wider 4 by 4 block
        // starting at y 27, so it reaches 31 units below its pivot at y 1.
        partdefinition.m_171599_("left_arm", CubeListBuilder.m_171558_()
            .m_171514_(24, 24)
            .m_171488_(-2.0F, 0.0F, -1.5F, 3.0F, 27.0F, 3.0F, new CubeDeformation(0.0F))
            .m_171514_(24, 52)
            .m_171488_(-2.0F, 27.0F, -2.0F, 3.0F, 4.0F, 4.0F, new CubeDeformation(0.0F)),
            PartPose.m_171419_(-5.0F, 1.0F, 0.0F));

        partdefinition.m_171599_("right_arm", CubeListBuilder.m_171558_()
            .m_171514_(36, 24)
            .m_171488_(-1.0F, 0.0F, -1.5F, 3.0F, 27.0F, 3.0F, new CubeDeformation(0.0F))
            .m_171514_(36, 52)
            .m_171488_(-1.0F, 27.0F, -2.0F, 3.0F, 4.0F, 4.0F, new CubeDeformation(0.0F)),
            PartPose.m_171419_(5.0F, 1.0F, 0.0F));

        // The legs pivot at y 20, where the 20-unit body box ends, and each extends 24 units down.
        partdefinition.m_171599_("left_leg", CubeListBuilder.m_171558_()
            .m_171514_(32, 23)
            .m_171488_(-2.0F, 0.0F, -2.0F, 4.0F, 24.0F, 4.0F, new CubeDeformation(0.0F)),
            PartPose.m_171419_(-2.5F, 20.0F, 0.0F));

        partdefinition.m_171599_("right_leg", CubeListBuilder.m_171558_()
            .m_171514_(20, 21)
            .m_171488_(-2.0F, 0.0F, -2.0F, 4.0F, 24.0F, 4.0F, new CubeDeformation(0.0F)),
            PartPose.m_171419_(2.5F, 20.0F, 0.0F));

        // The 128 by 128 size sets the grid that the texture offsets above index into; offsets
        // such as 44 and 52 would not fit a 64-wide grid.
        return LayerDefinition.m_171565_(meshdefinition, 128, 128);
    }

    /**
     * Every rotation field assigned by any branch below is zeroed first, because parts keep their
     * values between calls; without this step, a pose such as the crawl's 1.2 on body would
     * persist after crawling stops. The branches exclude each other and are checked in order, so
     * crawling wins over grabbing, and grabbing wins over m_5912_.
     */
    @Override
    public void m_6973_(StalkerDweller entity, float limbSwing, float limbSwingAmount, 
                         float ageInTicks, float netHeadYaw, float headPitch) {
        // Reset rotations
        head.f_104203_ = 0.0F;
        head.f_104204_ = 0.0F;
        head.f_104205_ = 0.0F;
        body.f_104203_ = 0.0F;
        left_arm.f_104203_ = 0.0F;
        right_arm.f_104203_ = 0.0F;
        left_arm.f_104205_ = 0.0F;
        right_arm.f_104205_ = 0.0F;
        left_leg.f_104203_ = 0.0F;
        right_leg.f_104203_ = 0.0F;
        jaw.f_104203_ = 0.0F;

        boolean isGrabbing = entity.isGrabbing();
        boolean isCrawling = entity.isCrawling();
        boolean isAttacking = entity.m_5912_();

        if (isCrawling) {
            // Crawling animation - body low to ground
            body.f_104203_ = 1.2F; // Lean forward
            head.f_104203_ = -0.8F; // Head positioned forward
            // The arms sit near -1.5 and swing by up to 0.8 times limbSwingAmount. The Math.PI
            // phase puts the right arm opposite the left: with cos equal to 1 and limbSwingAmount
            // 1, the left arm is at -0.7 and the right at -2.3.
            left_arm.f_104203_ = -1.5F + (float)Math.cos(limbSwing * 0.4F) * 0.8F * limbSwingAmount; // Walking arms
            right_arm.f_104203_ = -1.5F + (float)Math.cos(limbSwing * 0.4F + Math.PI) * 0.8F * limbSwingAmount;
            // The legs take the opposite phases from the arms on the same side, so each leg moves
            // against its arm.
            left_leg.f_104203_ = -0.5F + (float)Math.cos(limbSwing * 0.4F + Math.PI) * 0.5F * limbSwingAmount;
            right_leg.f_104203_ = -0.5F + (float)Math.cos(limbSwing * 0.4F) * 0.5F * limbSwingAmount;
            
            // Jaw held open
            jaw.f_104203_ = 0.4F;
            // ageInTicks drives this ±0.3 sway, so it continues while the entity stands still.
            head.f_104205_ = (float)Math.sin(ageInTicks * 0.3F) * 0.3F; // Side to side observation
        } else if (isGrabbing) {
            // Grab animation
            left_arm.f_104203_ = -1.8F;
            right_arm.f_104203_ = -1.8F;
            left_arm.f_104205_ = 0.3F;
            right_arm.f_104205_ = -0.3F;
            // Math.abs keeps the jaw value between 0 and 0.8, so the jaw only opens from rest; it
            // completes one open-and-close about every 6.3 ticks.
            jaw.f_104203_ = (float)Math.abs(Math.sin(ageInTicks * 0.5F)) * 0.8F;
            head.f_104204_ = (float)Math.sin(ageInTicks * 0.6F) * 0.3F;
            head.f_104203_ = -0.3F;
            body.f_104203_ = 0.3F; // Lean forward slightly
        } else if (isAttacking) {
            // Degrees are converted to radians by π/180, so a netHeadYaw of 45 gives about 0.785;
            // the pitch in this branch is lowered by a further 0.2.
            head.f_104204_ = netHeadYaw * ((float)Math.PI / 180F);
            head.f_104203_ = headPitch * ((float)Math.PI / 180F) - 0.2F;
            
            // Running animation when chasing
            left_leg.f_104203_ = (float)Math.cos(limbSwing * 0.8F) * 1.8F * limbSwingAmount;
            right_leg.f_104203_ = (float)Math.cos(limbSwing * 0.8F + Math.PI) * 1.8F * limbSwingAmount;
            
            left_arm.f_104203_ = (float)Math.cos(limbSwing * 0.8F + Math.PI) * 1.5F * limbSwingAmount;
            right_arm.f_104203_ = (float)Math.cos(limbSwing * 0.8F) * 1.5F * limbSwingAmount;
            left_arm.f_104205_ = -0.4F;
            right_arm.f_104205_ = 0.4F;
            
            jaw.f_104203_ = 0.6F;
            body.f_104203_ = 0.15F; // Slight forward lean
        } else {
            head.f_104204_ = netHeadYaw * ((float)Math.PI / 180F);
            head.f_104203_ = headPitch * ((float)Math.PI / 180F);
            head.f_104205_ = (float)Math.sin(ageInTicks * 0.05F) * 0.2F;
            
            jaw.f_104203_ = (float)Math.abs(Math.sin(ageInTicks * 0.08F)) * 0.3F;

            // Walking animation
            left_leg.f_104203_ = (float)Math.cos(limbSwing * 0.6662F) * 1.0F * limbSwingAmount;
            right_leg.f_104203_ = (float)Math.cos(limbSwing * 0.6662F + Math.PI) * 1.0F * limbSwingAmount;
            
            // Each arm adds a ±0.1 sway from ageInTicks on top of the gait, and this sway remains
            // when limbSwingAmount is 0. The 1.0 offset on the right arm keeps the two arms out of
            // step.
            left_arm.f_104203_ = (float)Math.cos(limbSwing * 0.6662F + Math.PI) * 0.5F * limbSwingAmount + 
                           (float)Math.sin(ageInTicks * 0.04F) * 0.1F;
            right_arm.f_104203_ = (float)Math.cos(limbSwing * 0.6662F) * 0.5F * limbSwingAmount + 
                            (float)Math.sin(ageInTicks * 0.04F + 1.0F) * 0.1F;
            
            left_arm.f_104205_ = -0.1F;
            right_arm.f_104205_ = 0.1F;
        }
    }

    @Override
    public void m_7695_(PoseStack poseStack, 
                               VertexConsumer vertexConsumer, int packedLight, int packedOverlay, 
                               float red, float green, float blue, float alpha) {
        // Only root parts are drawn here; jaw and jaw_r1 are rendered through head as its
        // children.
        head.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
        body.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
        left_arm.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
        right_arm.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
        left_leg.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
        right_leg.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
    }
}
