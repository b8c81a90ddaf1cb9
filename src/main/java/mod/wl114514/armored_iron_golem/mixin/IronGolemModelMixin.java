/*
 * After the iron golem model builds its pose, sets the X rotation of both arm parts to -1.5 when
 * either hand holds one of two specific items and m_5912_ is true; otherwise the vanilla arm pose
 * stays as it is.
 */
package mod.wl114514.armored_iron_golem.mixin;

import net.minecraft.client.model.IronGolemModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.item.Items;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(IronGolemModel.class)
public class IronGolemModelMixin<T extends IronGolem> {

    /**
     * Shadowed so the hook can write to the arm parts of the model it runs in; the held-item layer
     * draws the main-hand item from this same part.
     */
    @Shadow
    @Final
    private ModelPart f_170692_;

    @Shadow
    @Final
    private ModelPart f_170693_;

    @Inject(
            at = @At("TAIL"),
            method = "setupAnim"
    )
    private void onSetupAnim(
            T golem,
            float limbSwing,
            float limbSwingAmount,
            float ageInTicks,
            float netHeadYaw,
            float headPitch,
            CallbackInfo ci
    ) {

        // 持有远程武器且处于攻击状态时抬起双臂
        if (golem.m_21205_().m_150930_(Items.f_42411_) && golem.m_5912_() || golem.m_21206_().m_150930_(Items.f_42411_) && golem.m_5912_() ||
                golem.m_21205_().m_150930_(Items.f_42717_) && golem.m_5912_() || golem.m_21206_().m_150930_(Items.f_42717_) && golem.m_5912_()) {
            // Runs at the end of setupAnim, so this value replaces the swing that vanilla
            // computed; -1.5 radians is about 86 degrees, raising both arms.
            this.f_170692_.f_104203_ = -1.5f;
            this.f_170693_.f_104203_ = -1.5f;
        }

    }


}
