/*
 * Changes iron golem behaviour through mixin hooks. It replaces the attribute set, and at the head
 * of each aiStep it picks up nearby dropped stacks into empty armor or hand slots. It also extends
 * doHurtTarget with extra melee effects, or cancels it while a ranged item is held. At the tail of
 * aiStep it runs a ranged mode that paths, strafes and fires arrows. The per-golem fields keep
 * counters between ticks, and hasRangedWeapon is the switch between the melee and ranged paths.
 */
package mod.wl114514.armored_iron_golem.mixin;

import java.util.Comparator;
import java.util.List;
import java.util.Random;

import mod.wl114514.armored_iron_golem.method.Method_114514;

import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.CrossbowItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(IronGolem.class)
public class IronGolemMixin {

    /**
     * Ticks to skip before the next pickup. It is set to 5 after each pickup and counted down only
     * at the start of aiStep, so at most one pickup happens every 6 ticks.
     */
    private int pickupCooldown = 0;
    /**
     * The mixin is merged into IronGolem, so casting this through Object yields the golem itself.
     */
    private IronGolem ironGolem = (IronGolem) (Object) this;
    /**
     * Positive values count ticks the target has been seen in a row, negative values ticks it has
     * been unseen; the count is reset to 0 whenever visibility flips.
     */
    private int seeTime;
    private final double speedModifier = 1;
    private boolean strafingClockwise;
    private boolean strafingBackwards;
    /**
     * -1 means not strafing; 0 and up counts ticks since strafing began or last rolled its
     * directions.
     */
    private int strafingTime = -1;
    /**
     * Only ever decremented in the ranged branch of onAiStep.
     */
    public int attackTime = -1;

    /**
     * Throws away the builder vanilla made and returns the Mob base builder plus six attribute
     * values, so the golem ends up with exactly those attributes.
     */
    @Inject(at = @At("RETURN"), method = "createAttributes", cancellable = true)
    private static void replaceAttributes(CallbackInfoReturnable<AttributeSupplier.Builder> cir) {
        cir.cancel();
        cir.setReturnValue(Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 100)
                .m_22268_(Attributes.f_22279_, 0.25)
                .m_22268_(Attributes.f_22278_, 1)
                .m_22268_(Attributes.f_22281_, 15)
                .m_22268_(Attributes.f_22277_, 45)
                .m_22268_(Attributes.f_22284_, 5));
    }

    /**
     * Runs before vanilla aiStep each tick and takes at most one stack per run, because every
     * success returns at once.
     */
    @Inject(at = @At("HEAD"), method = "aiStep")
    private void pickUpItems(CallbackInfo ci) {
        // 拾取冷却：拾取物品后暂停几 tick
        if (pickupCooldown > 0) {
            pickupCooldown--;
            return;
        }

        // The cooldown above still counts down while the golem is dead; only the search is
        // skipped.
        if (!ironGolem.m_6084_()) return;

        Vec3 center = new Vec3(ironGolem.m_20185_(), ironGolem.m_20186_(), ironGolem.m_20189_());
        // The box reaches 2 blocks each way from the golem and keeps live entities with non-empty
        // stacks, sorted by m_20238_ to the centre, so the nearest stack is tried first.
        List<ItemEntity> entityInBox = ironGolem.f_19853_
                .m_6443_(ItemEntity.class, new AABB(center, center).m_82400_(2),
                        e -> e != null && e.m_6084_() && !e.m_32055_().m_41619_())
                .stream().sorted(Comparator.comparingDouble(entity -> entity.m_20238_(center)))
                .toList();

        // The box corners lie farther out than its faces; the check with the threshold of 4 below
        // trims those.
        for (ItemEntity itemEntity : entityInBox) {
            ItemStack itemStack = itemEntity.m_32055_();

            // 距离判断
            if (itemEntity.m_20280_(ironGolem) > 4) continue;

            // ===== 盔甲优先处理 =====
            if (itemStack.m_41720_() instanceof ArmorItem armorItem) {
                // Armor goes to the slot its own item names, never to a hand.
                EquipmentSlot slot = armorItem.m_40402_();
                ItemStack currentArmor = ironGolem.m_6844_(slot);

                // 检查是否可装备（当前槽位为空）
                if (currentArmor.m_41619_()) {
                    // Equips the stack from m_41777_, then removes the dropped entity, so the
                    // whole stack moves into the slot.
                    ironGolem.m_8061_(slot, itemStack.m_41777_());
                    itemEntity.m_146870_();
                    pickupCooldown = 5; // 重置冷却
                    ironGolem.m_5496_(SoundEvents.f_12019_, 1, 1);
                    return; // 拾取后立即退出
                }
                // Armor whose slot is already filled is skipped outright and never falls through
                // to the hand slots.
                continue; // 槽位非空，跳过（不视为普通物品）
            }

            // ===== 普通物品处理 =====
            if (isItem(itemStack)) {
                ItemStack mainHand = ironGolem.m_21205_();
                ItemStack offHand = ironGolem.m_21206_();

                // Hands fill main first, then off; with both full the item stays on the ground and
                // the loop moves on, so only armor with a free slot can still be taken.
                if (mainHand.m_41619_()) {
                    ironGolem.m_8061_(EquipmentSlot.MAINHAND, itemStack.m_41777_());
                    itemEntity.m_146870_();
                    pickupCooldown = 5;
                    ironGolem.m_5496_(SoundEvents.f_12019_, 1, 1);
                    return;
                } else if (offHand.m_41619_()) {
                    ironGolem.m_8061_(EquipmentSlot.OFFHAND, itemStack.m_41777_());
                    itemEntity.m_146870_();
                    pickupCooldown = 5;
                    ironGolem.m_5496_(SoundEvents.f_12019_, 1, 1);
                    return;
                }
            }
        }
    }

    // 非盔甲即视为普通物品
    private boolean isItem(ItemStack stack) {
        // Any non-ArmorItem counts here, including weapons, blocks and food.
        return !(stack.m_41720_() instanceof ArmorItem);
    }

    // 注入攻击逻辑
    @Inject(at = @At("HEAD"), method = "doHurtTarget", cancellable = true)
    private void addMeleeEffects(Entity target, CallbackInfoReturnable<Boolean> cir) {
        // The extra effects need the server level, something in at least one hand and no ranged
        // item; the separate check at the end handles the ranged case.
        if (((ironGolem.f_19853_ instanceof ServerLevel && !ironGolem.m_21205_().m_41619_())
                || (ironGolem.f_19853_ instanceof ServerLevel && !ironGolem.m_21206_().m_41619_()))
                && !hasRangedWeapon(ironGolem)) {
            // About 90% of hits spawn 0 to 14 particles, from nextInt(15), at the target's mid
            // height.
            if (Math.random() > 0.1)
                ((ServerLevel) ironGolem.m_9236_()).m_8767_(ParticleTypes.f_123798_, target.m_20185_(),
                        target.m_20227_(0.5D), target.m_20189_(), new Random().nextInt(15),
                        0.1, 0, 0.1, 0.2);
            // Direction from yaw in radians: yaw 0 gives (0, 1) on X/Z and yaw 90 gives (-1, 0);
            // it places the sweep particle one block in front of the golem.
            double sweepX = -Mth.m_14031_(ironGolem.m_146908_() * ((float) Math.PI / 180F));
            double sweepZ = Mth.m_14089_(ironGolem.m_146908_() * ((float) Math.PI / 180F));
            // Each hand has its own 90% roll, so with a SwordItem in both hands the sweep happens
            // unless both rolls fail, about 1 - 0.1 × 0.1 = 99% of the time.
            if ((Math.random() > 0.1 && ironGolem.m_21205_().m_41720_() instanceof SwordItem) ||
                    (Math.random() > 0.1 && ironGolem.m_21206_().m_41720_() instanceof SwordItem)) {
                Method_114514.play_sound(ironGolem, "entity.player.attack.sweep", 2f, 1);
                ((ServerLevel) ironGolem.m_9236_()).m_8767_(ParticleTypes.f_123766_, ironGolem.m_20185_() + sweepX,
                        ironGolem.m_20227_(0.5D), ironGolem.m_20189_() + sweepZ, 0, sweepX, 0, sweepZ, 0);
                // The sweep box reaches 2 blocks around the target; every living entity in it
                // except the golem, the target included, is hit.
                Vec3 center = new Vec3(target.m_20185_(), target.m_20186_(), target.m_20189_());
                List<Entity> entityInBox = ironGolem.f_19853_
                        .m_6443_(Entity.class, new AABB(center, center).m_82400_(2), e -> true)
                        .stream().sorted(Comparator.comparingDouble(entity -> entity.m_20238_(center)))
                        .toList();
                for (Entity entity : entityInBox) {
                    if (entity instanceof LivingEntity && (entity != ironGolem)) {
                        // Each hit gets the m_41773_ values of the non-empty hand stacks plus
                        // twice the f_22281_ attribute, divided by the count of all entities in
                        // the box, living or not. Example: main value 0, empty off hand, attribute
                        // 15, two entities found: (0 + 0 + 30) / 2 = 15 each.
                        entity.m_6469_(ironGolem.f_19853_.m_269111_().m_269333_(ironGolem),
                                (float) (((ironGolem.m_21205_().m_41619_() ? 0 : ironGolem.m_21205_().m_41773_())
                                        + (ironGolem.m_21206_().m_41619_() ? 0.0 : ironGolem.m_21206_().m_41773_())
                                                + ironGolem.m_21133_(Attributes.f_22281_) * 2.0)
                                        / entityInBox.size()));
                        System.err.println((float) (((ironGolem.m_21205_().m_41619_() ? 0 : ironGolem.m_21205_().m_41773_())
                                + (ironGolem.m_21206_().m_41619_() ? 0 : ironGolem.m_21206_().m_41773_())
                                + ironGolem.m_21133_(Attributes.f_22281_)) / entityInBox.size()));
                    }
                }
            } else {
                // Against a Mob the bonus is m_21233_ × 0.1 × a roll in [0, 1.25), e.g. 100 × 0.1
                // × 0.5 = 5; against anything else it is the main hand's m_41773_ value. The
                // particle count below is 60 to 69 plus both hand values, the attribute and this
                // damage, cast to int.
                float damage = target instanceof Mob mob ? (float) (mob.m_21233_() * 0.1 * new Random().nextFloat(1.25F)) : ironGolem.m_21205_().m_41773_();
                ((ServerLevel) ironGolem.f_19853_).m_8767_(ParticleTypes.f_123797_, target.m_20185_(),
                        target.m_20186_() + target.m_20206_() / 2f, target.m_20189_(),
                        (int) (60 + new Random().nextInt(10)
                                + (ironGolem.m_21205_().m_41619_() ? 0 : ironGolem.m_21205_().m_41773_())
                                + (ironGolem.m_21206_().m_41619_() ? 0 : ironGolem.m_21206_().m_41773_())
                                + ironGolem.m_21133_(Attributes.f_22281_)
                                + damage), // 粒子数量
                        0, 0, 0, 0.6f + new Random().nextFloat(0.2f));
                // This hit comes on top of the normal attack, which still runs unless it is
                // cancelled below.
                target.m_6469_(ironGolem.f_19853_.m_269111_().m_269333_(ironGolem), damage);
                // The sound is played at the target, not at the golem.
                Method_114514.play_sound(target, "entity.player.attack.crit", 2, 1);
            }

        }
        // This check runs whether or not the branch above did: holding a ranged item stops vanilla
        // melee and returns false, which leaves attacking to onAiStep.
        if (hasRangedWeapon(ironGolem)) {
            cir.cancel();
            cir.setReturnValue(false);
        }
    }

    /**
     * Fires at the target's setDeltaMovement call inside doHurtTarget and cancels the rest of the
     * vanilla method from that point whenever either hand holds something.
     */
    @Inject(at = @At(value = "INVOKE", target = "Lnet/minecraft/world/entity/Entity;setDeltaMovement(Lnet/minecraft/world/phys/Vec3;)V"), method = "doHurtTarget", cancellable = true)
    private void skipKnockback(Entity target, CallbackInfoReturnable<Boolean> cir) {
        if (!ironGolem.m_21205_().m_41619_() || !ironGolem.m_21206_().m_41619_())
            cir.cancel();
    }


    /**
     * Set to 50 by performRangedAttack and lowered by one each aiStep; it gates only the first
     * firing path in onAiStep.
     */
    @Unique
    private int attackCooldown = 0;

    /**
     * Runs after vanilla aiStep, so the movement and look commands here follow whatever vanilla
     * set this tick.
     */
    @Inject(method = "aiStep", at = @At("TAIL"))
    private void onAiStep(CallbackInfo ci) {
        // 冷却时间递减
        if (attackCooldown > 0) {
            attackCooldown--;
        }

        // 只在服务端且有目标时执行攻击逻辑
        if (!ironGolem.m_9236_().f_46443_ && ironGolem.m_5448_() != null) {
            // 获取当前目标
            LivingEntity target = ironGolem.m_5448_();

            // 检查是否手持远程武器
            if (hasRangedWeapon(ironGolem) && ironGolem.m_142582_(target) && attackCooldown <= 0) {
                // First firing path: server side only, with the target passing m_142582_ and the
                // cooldown used up.
                performRangedAttack(ironGolem, target);
            }
        }

        /**
         * 远程攻击行为
         */
        if (hasRangedWeapon(ironGolem)) {
            LivingEntity livingentity = ironGolem.m_5448_();
            if (livingentity != null) {
                // Squared distance: 49 is 7 blocks, 36.75 is 0.75 × 49 (about 6.06 blocks) and
                // 12.25 is 0.25 × 49 (3.5 blocks).
                double distanceSq = ironGolem.m_20275_(livingentity.m_20185_(), livingentity.m_20186_(), livingentity.m_20189_());
                boolean canSee = ironGolem.m_21574_().m_148306_(livingentity);
                boolean sawTarget = this.seeTime > 0;
                // After a flip the count restarts, e.g. seen for 5 ticks (5), then hidden gives 0
                // and then -1 on the same tick.
                if (canSee != sawTarget) {
                    this.seeTime = 0;
                }

                if (canSee) {
                    ++this.seeTime;
                } else {
                    --this.seeTime;
                }

                // The golem stops and strafes once it has seen the target for 20 ticks with distanceSq
                // ≤ 49. Otherwise it paths toward the target, and strafingTime -1 turns strafing off
                // below.
                if (!(distanceSq > 49) && this.seeTime >= 20) {
                    ironGolem.m_21573_().m_26573_();
                    ++this.strafingTime;
                } else {
                    ironGolem.m_21573_().m_5624_(livingentity, this.speedModifier);
                    this.strafingTime = -1;
                }

                // Every 20 ticks of strafing each direction flips with a 30% chance, and the count
                // starts again from 0.
                if (this.strafingTime >= 20) {
                    if (ironGolem.m_217043_().m_188501_() < 0.3D) {
                        this.strafingClockwise = !this.strafingClockwise;
                    }

                    if (ironGolem.m_217043_().m_188501_() < 0.3D) {
                        this.strafingBackwards = !this.strafingBackwards;
                    }

                    this.strafingTime = 0;
                }

                if (this.strafingTime > -1) {
                    // Beyond 36.75 it strafes forward and inside 12.25 backward; in between it
                    // keeps the last choice.
                    if (distanceSq > 36.75) {
                        this.strafingBackwards = false;
                    } else if (distanceSq < 12.25) {
                        this.strafingBackwards = true;
                    }

                    // Forward and sideways move speeds of ±0.5, with signs taken from the two
                    // strafing flags.
                    ironGolem.m_21566_().m_24988_(this.strafingBackwards ? -0.5F : 0.5F, this.strafingClockwise ? 0.5F : -0.5F);
                    if (ironGolem.m_275832_() instanceof Mob mob) {
                        mob.m_21391_(livingentity, 30.0F, 30.0F);
                    }

                    ironGolem.m_21391_(livingentity, 30.0F, 30.0F);
                } else {
                    ironGolem.m_21563_().m_24960_(livingentity, 30.0F, 30.0F);
                }

                // While m_6117_ holds, the item is released after more than 60 unseen ticks, or
                // released and fired once m_21252_ reaches 20 with the target in view.
                if (ironGolem.m_6117_()) {
                    if (!canSee && this.seeTime < -60) {
                        ironGolem.m_5810_();
                    } else if (canSee) {
                        if (ironGolem.m_21252_() >= 20) {
                            ironGolem.m_5810_();
                            performRangedAttack(ironGolem, livingentity);
                        }
                    }
                } else if (--this.attackTime <= 0 && this.seeTime >= -60) {
                    // Starts using the items in both hands; since attackTime starts at -1 and only
                    // drops, the guard comes down to seeTime ≥ -60.
                    ironGolem.m_6672_(InteractionHand.MAIN_HAND);
                    ironGolem.m_6672_(InteractionHand.OFF_HAND);
                }
            }
        }
    }

    // 检查是否有远程武器
    @Unique
    private boolean hasRangedWeapon(IronGolem golem) {
        // Only these two exact items count, in either hand; hand pickup and the melee hooks depend
        // on this result.
        ItemStack mainHand = golem.m_21205_();
        ItemStack offHand = golem.m_21206_();

        return mainHand.m_150930_(Items.f_42411_) ||
                offHand.m_150930_(Items.f_42411_) ||
                mainHand.m_150930_(Items.f_42717_) ||
                offHand.m_150930_(Items.f_42717_);
    }

    // 执行远程攻击
    @Unique
    private void performRangedAttack(IronGolem golem, LivingEntity target) {
        // A dead golem returns here, before the cooldown at the end is set.
        if (!golem.m_6084_()) return;

        // 面向目标
        golem.m_7618_(
                EntityAnchorArgument.Anchor.EYES,
                target.m_146892_()
        );

        // Each hand with a BowItem or CrossbowItem fires its own arrow, off hand first, so two
        // such items fire two arrows in one call.
        if ((golem.m_21206_().m_41720_() instanceof BowItem) || (golem.m_21206_().m_41720_() instanceof CrossbowItem)) {
            Arrow arrow = new Arrow(golem.m_9236_(), golem);
            // 从副手一侧计算到目标的偏移
            double dx = target.m_20185_() - (golem.m_20185_() + Math.cos(golem.f_20883_ * Math.PI / 180D) * 0.5D);
            double dz = target.m_20189_() - (golem.m_20189_() + Math.sin(golem.f_20883_ * Math.PI / 180D) * 0.5D);
            // Height gap from the arrow's spawn height to the target's m_20227_(0.333) point.
            double dy = target.m_20227_(0.333D) - arrow.m_20186_();
            // Added to dy at 0.2 per block of horizontal distance, e.g. a target 10 blocks away is
            // aimed 2 blocks higher.
            double horizontalDist = Math.sqrt(dx * dx + dz * dz);

            // f_11847_ plays only when neither hand holds a BowItem; any bow gives f_12382_.
            golem.m_5496_(((!(golem.m_21206_().m_41720_() instanceof BowItem)) && (!(golem.m_21205_().m_41720_() instanceof BowItem))) ? SoundEvents.f_11847_ : SoundEvents.f_12382_, 1F, 1);
            // 水平速度 + 轻微竖直补偿
            arrow.m_6686_(
                    dx,
                    dy + horizontalDist * 0.2, // 距离越远补偿越多
                    dz,
                    1.6F, // 弹道速度
                    2 //散射
            );

            // 伤害计算
            double baseDamage = 8;

            // Each arrow gets a base damage of 8, whatever the weapon.
            arrow.m_36781_(baseDamage);

            // Makes the golem the arrow's owner before it is added to the world.
            arrow.m_5602_(golem);
            golem.m_9236_().m_7967_(arrow);
            // Swings the hand that fired.
            golem.m_6674_(InteractionHand.OFF_HAND);
        }
        // Same steps for the main hand, with the side offset mirrored; after both blocks the
        // 50-tick cooldown is set even if no arrow was fired.
        if ((golem.m_21205_().m_41720_() instanceof BowItem) || (golem.m_21205_().m_41720_() instanceof CrossbowItem)) {
            Arrow arrow = new Arrow(golem.m_9236_(), golem);
            // 从主手一侧计算到目标的偏移
            double dx = target.m_20185_() - (golem.m_20185_() - Math.cos(golem.f_20883_ * Math.PI / 180D) * 0.5D);
            double dz = target.m_20189_() - (golem.m_20189_() - Math.sin(golem.f_20883_ * Math.PI / 180D) * 0.5D);
            double dy = target.m_20227_(0.333D) - arrow.m_20186_();
            double horizontalDist = Math.sqrt(dx * dx + dz * dz);

            golem.m_5496_(((!(golem.m_21206_().m_41720_() instanceof BowItem)) && (!(golem.m_21205_().m_41720_() instanceof BowItem))) ? SoundEvents.f_11847_ : SoundEvents.f_12382_, 1F, 1);
            // 水平速度 + 轻微竖直补偿
            arrow.m_6686_(
                    dx,
                    dy + horizontalDist * 0.2, // 距离越远补偿越多
                    dz,
                    1.6F, // 弹道速度
                    2 //散射
            );

            // 伤害计算
            double baseDamage = 8;

            arrow.m_36781_(baseDamage);

            arrow.m_5602_(golem);
            golem.m_9236_().m_7967_(arrow);
            golem.m_6674_(InteractionHand.MAIN_HAND);
        }

        // 设置冷却时间
        attackCooldown = 50;
    }


}
