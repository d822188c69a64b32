/*
 * Draws StalkerDweller entities with a StalkerDwellerModel built from the part baked for
 * LAYER_LOCATION, and a shadow radius of 0.5. m_5478_ ignores its entity argument and always
 * returns TEXTURE, so every instance uses the same image.
 */
package net.calvenex.itemplus.client;

import net.calvenex.itemplus.entity.custom.StalkerDweller;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class StalkerDwellerRenderer extends MobRenderer<StalkerDweller, StalkerDwellerModel> {
    private static final ResourceLocation TEXTURE = 
        new ResourceLocation("itemplus", "textures/entity/stalker_dweller.png");

    public StalkerDwellerRenderer(EntityRendererProvider.Context context) {
        super(context, new StalkerDwellerModel(context.m_174023_(StalkerDwellerModel.LAYER_LOCATION)), 0.5F);
    }

    @Override
    public ResourceLocation m_5478_(StalkerDweller entity) {
        return TEXTURE;
    }
}
