// Stand-in for Minecraft's iron golem model: its two arms.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.animal.IronGolem;

public class IronGolemModel<T extends IronGolem> {
    public final ModelPart f_170692_ = new ModelPart();
    public final ModelPart f_170693_ = new ModelPart();

    /**
     * Only zeroes the arms; Minecraft's swings them while walking.
     */
    public void m_6973_(T golem, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        f_170692_.f_104203_ = 0;
        f_170693_.f_104203_ = 0;
    }
}
