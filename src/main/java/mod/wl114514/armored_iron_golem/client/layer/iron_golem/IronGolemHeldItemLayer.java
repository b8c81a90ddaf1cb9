/*
 * Draws the iron golem's two held stacks at the ends of its arms on every frame. The render method
 * calls renderItemInHand once for the main hand and once for the off hand. Each call keeps its
 * transforms between a matching push and pop on the shared PoseStack. It starts from the chosen
 * arm part's pose, shifts toward the hand, turns and enlarges the item, then passes it to the
 * item-in-hand renderer with the third-person display context for that side.
 */
package mod.wl114514.armored_iron_golem.client.layer.iron_golem;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.IronGolemModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.ItemInHandRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class IronGolemHeldItemLayer extends RenderLayer<IronGolem, IronGolemModel<IronGolem>> {

    /**
     * Taken once from the client singleton in the constructor and reused for every item this layer
     * draws.
     */
    private final ItemInHandRenderer itemInHandRenderer;

    // 构造器，传入渲染器
    public IronGolemHeldItemLayer(RenderLayerParent<IronGolem, IronGolemModel<IronGolem>> parent) {
        super(parent);
        this.itemInHandRenderer = Minecraft.m_91087_().m_91290_().m_234586_();
    }

    // 每帧渲染
    @Override
    public void m_6494_(PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, IronGolem golem,
            float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw,
            float headPitch) {
        // Main hand first, then off hand; each call pops what it pushes, so this order does not
        // change where either item lands.
        renderItemInHand(poseStack, bufferSource, packedLight, golem, golem.m_21205_(), true); // 主手
        renderItemInHand(poseStack, bufferSource, packedLight, golem, golem.m_21206_(), false); // 副手
    }

    // 渲染某只手上的物品
    private void renderItemInHand(PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, IronGolem golem,
            ItemStack itemStack, boolean isMainHand) {
        // Returns before the push, so the push and the pop below always stay paired.
        if (itemStack.m_41619_()) return; // 空物品不渲染

        poseStack.m_85836_(); // 保存当前矩阵

        // 选择手部模型（左右）
        ModelPart arm = isMainHand ?
                this.m_117386_().f_170692_ :
                this.m_117386_().f_170693_;

        // Applying the arm part's transform first makes every offset below relative to that arm,
        // so the item follows the arm's swing; the main hand uses f_170692_ and the off hand
        // f_170693_.
        arm.m_104299_(poseStack); // 应用骨架姿态

        // 调整位置到手臂上
        double armOffsetX = 0.6825;
        // X is mirrored by side, -0.6825 for the main hand and +0.6825 for the off hand; Z is 0.05
        // for an AxeItem and -0.2 for everything else.
        poseStack.m_85837_(isMainHand ? -armOffsetX : armOffsetX, 1.4,
                itemStack.m_41720_() instanceof AxeItem ? 0.05 : -0.2);

        // 调整朝向（握拳向下）
        if (itemStack.m_41720_() instanceof BowItem)
            poseStack.m_85837_(-0.15, 0, 0);
        // The bow shift above happens before these two turns, so it is measured in the arm's
        // frame; the -90 degree turn is applied before the 180 degree one, and swapping them gives
        // a different facing.
        poseStack.m_252781_(Axis.f_252529_.m_252977_(-90.0F));
        poseStack.m_252781_(Axis.f_252436_.m_252977_(180F));

        //放大
        float scale = 1.75f;
        // Scaling after the turns enlarges the item by 1.75 about the shifted point, so the
        // offsets above are not scaled.
        poseStack.m_85841_(scale, scale, scale);

        // 渲染物品
        itemInHandRenderer.m_269530_(golem, itemStack, isMainHand ? ItemDisplayContext.THIRD_PERSON_RIGHT_HAND :
                ItemDisplayContext.THIRD_PERSON_LEFT_HAND, !isMainHand, poseStack, bufferSource, packedLight);

        // Undoes the push at the start, leaving the stack as the caller passed it for the next
        // hand.
        poseStack.m_85849_();// 恢复矩阵
    }
}
