// Stand-in for Minecraft's model part: its X rotation.
package net.minecraft.client.model.geom;

import com.mojang.blaze3d.vertex.PoseStack;

public class ModelPart {
    public float f_104203_;

    public void m_104299_(PoseStack poseStack) { poseStack.m_85850_().m_252922_().rotateX(f_104203_); }
}
