// Stand-in for Minecraft's iron golem renderer: sets up the model, then draws each layer.
package net.minecraft.client.renderer.entity;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.model.IronGolemModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.world.entity.animal.IronGolem;

public class IronGolemRenderer implements RenderLayerParent<IronGolem, IronGolemModel<IronGolem>> {
    public final List<RenderLayer<IronGolem, IronGolemModel<IronGolem>>> layers = new ArrayList<>();
    private final IronGolemModel<IronGolem> model = new IronGolemModel<>();

    @Override public IronGolemModel<IronGolem> m_7200_() { return model; }

    public boolean m_115326_(RenderLayer<IronGolem, IronGolemModel<IronGolem>> layer) { return layers.add(layer); }

    /**
     * Passes zeros for limb and head angles and draws no body, unlike Minecraft's, which computes
     * and renders both.
     */
    public void m_7392_(IronGolem golem, float yaw, float partialTick, PoseStack poseStack, MultiBufferSource buffers, int light) {
        model.m_6973_(golem, 0, 0, 0, 0, 0);
        for (RenderLayer<IronGolem, IronGolemModel<IronGolem>> layer : layers)
            layer.m_6494_(poseStack, buffers, light, golem, 0, 0, partialTick, 0, 0, 0);
    }
}
