/*
 * Mod entry point: on the client only, the constructor subscribes addLayers to the mod event bus,
 * and when Forge fires the layer-adding event that handler appends one IronGolemHeldItemLayer to
 * the renderer stored for EntityType.f_20460_.
 */
package mod.wl114514.armored_iron_golem;

import mod.wl114514.armored_iron_golem.client.layer.iron_golem.IronGolemHeldItemLayer;

import net.minecraft.client.renderer.entity.IronGolemRenderer;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;

@Mod("armored_iron_golem")
public class ArmoredIronGolem {

    public ArmoredIronGolem() {
        // addLayers is marked @OnlyIn(Dist.CLIENT), so registering it on a dedicated server would
        // reach client-only classes that are not there.
        if (FMLEnvironment.dist == Dist.CLIENT)
            FMLJavaModLoadingContext.get().getModEventBus().addListener(this::addLayers);
    }

    // 给铁傀儡渲染器加上手持物品层
    @OnlyIn(Dist.CLIENT)
    private void addLayers(EntityRenderersEvent.AddLayers event) {
        IronGolemRenderer renderer = event.getRenderer(EntityType.f_20460_);
        // The new layer takes the renderer as its parent, so it can reach that renderer's model
        // when it draws.
        renderer.m_115326_(new IronGolemHeldItemLayer(renderer));
    }
}
