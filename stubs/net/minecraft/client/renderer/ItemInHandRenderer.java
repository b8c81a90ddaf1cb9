// Stand-in for Minecraft's held-item renderer: records each stack drawn with its pose matrix.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import org.joml.Matrix4f;

public class ItemInHandRenderer {
    public final List<ItemStack> stacks = new ArrayList<>();
    public final List<Matrix4f> poses = new ArrayList<>();

    /**
     * Records the stack and a copy of the pose; Minecraft's draws the item.
     */
    public void m_269530_(LivingEntity entity, ItemStack stack, ItemDisplayContext context, boolean leftHand, PoseStack poseStack,
            MultiBufferSource buffers, int light) {
        stacks.add(stack);
        poses.add(new Matrix4f(poseStack.m_85850_().m_252922_()));
    }
}
