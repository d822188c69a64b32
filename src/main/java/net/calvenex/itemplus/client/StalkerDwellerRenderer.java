package net.calvenex.itemplus.client;

import net.calvenex.itemplus.entity.custom.StalkerDweller;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class StalkerDwellerRenderer extends MobRenderer<StalkerDweller, StalkerDwellerModel> {
    /**
     * Holds the same value as StalkerDwellerModel.LAYER_LOCATION. Keep the two equal so the model
     * is baked from the layer it defines.
     */
    public static final ModelLayerLocation LAYER = 
        new ModelLayerLocation(new ResourceLocation("itemplus", "stalker_dweller"), "main");
    
    private static final ResourceLocation TEXTURE = 
        new ResourceLocation("itemplus", "textures/entity/stalker_dweller.png");

    public StalkerDwellerRenderer(EntityRendererProvider.Context context) {
        // 0.5F is the shadow radius passed to MobRenderer.
        super(context, new StalkerDwellerModel(context.m_174023_(LAYER)), 0.5F);
    }

    @Override
    public ResourceLocation m_5478_(StalkerDweller entity) {
        return TEXTURE;
    }
}
