/*
 * Server-side tests that run one golem in a stub level against a target mob placed one block away
 * on x. They check its attributes, how it picks up dropped items into armor and hand slots with a
 * pause after each pickup, how its melee changes with the held item, and how it shoots when
 * holding launchers. tick runs the golem's per-tick step a set number of times and returns every
 * arrow now in the level.
 */
package mod.wl114514.armored_iron_golem;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.item.*;
import org.junit.jupiter.api.Test;

class GolemTest {
    final ServerLevel level = new ServerLevel();
    final IronGolem golem = new IronGolem(level);
    final Mob target = mob(1, 0);

    GolemTest() {
        // The field initialisers run first, so the target is already in the level when the golem
        // is added.
        level.m_7967_(golem);
    }

    static void hold(IronGolem golem, Item main, Item off) {
        golem.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(main));
        golem.m_8061_(EquipmentSlot.OFFHAND, new ItemStack(off));
    }

    Mob mob(double x, double z) {
        Mob mob = new Mob(level);
        mob.m_6034_(x, 0, z);
        level.m_7967_(mob);
        return mob;
    }

    ItemEntity drop(double x, Item item) {
        ItemEntity entity = new ItemEntity(level, x, 0, 0, new ItemStack(item));
        level.m_7967_(entity);
        return entity;
    }

    List<Arrow> tick(int times) {
        for (int i = 0; i < times; i++) golem.m_8107_();
        // Collects every arrow in the level, including ones fired earlier, so counts are
        // cumulative: a count that does not change means no new shot.
        return level.entities.stream().filter(Arrow.class::isInstance).map(Arrow.class::cast).toList();
    }

    @Test
    void attributes() {
        assertEquals(100, golem.m_21133_(Attributes.f_22276_));
        assertEquals(0.25, golem.m_21133_(Attributes.f_22279_));
        assertEquals(1, golem.m_21133_(Attributes.f_22278_));
        assertEquals(15, golem.m_21133_(Attributes.f_22281_));
        assertEquals(45, golem.m_21133_(Attributes.f_22277_));
        assertEquals(5, golem.m_21133_(Attributes.f_22284_));
    }

    @Test
    void armorGoesToItsEmptySlotThenPickupPausesFiveTicks() {
        // Trace: tick 1 takes the chest at 0.5 with one pickup sound; after ticks 2 to 6 the
        // helmet still lies there; tick 7 takes it. The second chest stays because its slot is
        // full, and the main hand stays empty, so armor never goes to the hands.
        ArmorItem chestplate = new ArmorItem(EquipmentSlot.CHEST);
        ItemEntity chest = drop(0.5, chestplate);
        ItemEntity secondChest = drop(1, new ArmorItem(EquipmentSlot.CHEST));
        ItemEntity helmet = drop(1.5, new ArmorItem(EquipmentSlot.HEAD));
        tick(1);
        assertSame(chestplate, golem.m_6844_(EquipmentSlot.CHEST).m_41720_());
        assertFalse(level.entities.contains(chest));
        assertEquals(List.of("entity.item.pickup"), level.sounds);
        tick(5);
        assertTrue(level.entities.contains(helmet));
        tick(1);
        assertFalse(level.entities.contains(helmet));
        assertTrue(level.entities.contains(secondChest));
        assertTrue(golem.m_21205_().m_41619_());
    }

    @Test
    void otherItemsGoToMainThenOffHand() {
        // The first item goes to the main hand on tick 1 and the second to the off hand on tick 7;
        // the third is still lying there at tick 13 because both hands are full.
        Item first = new Item(), second = new Item();
        drop(0.5, first);
        drop(1, second);
        ItemEntity third = drop(1.5, new Item());
        tick(7);
        assertSame(first, golem.m_21205_().m_41720_());
        assertSame(second, golem.m_21206_().m_41720_());
        tick(6);
        assertTrue(level.entities.contains(third));
    }

    @Test
    void deadGolemPicksUpNothing() {
        // 100 damage on 100 health leaves 0, and the level's m_6084_ then reports the golem as
        // dead.
        golem.m_6469_(level.m_269111_().m_269333_(golem), 100);
        ItemEntity item = drop(0.5, new Item());
        tick(1);
        assertTrue(level.entities.contains(item));
    }

    @Test
    void swordSweepsOverTheBoxEvenWithAnEmptyOffHand() {
        Mob other = mob(2, 1);
        ItemStack sword = new ItemStack(new SwordItem());
        sword.m_41721_(3);
        golem.m_8061_(EquipmentSlot.MAINHAND, sword);
        float loss = 0;
        // Attacks up to five times and stops after the first one that plays the sweep sound, so
        // loss holds that attack's damage to the mob at (2, 1): (3 + 15 * 2) / 3 = 11.
        for (int i = 0; i < 5 && !level.sounds.contains("entity.player.attack.sweep"); i++) {
            float before = other.m_21223_();
            golem.m_7327_(target);
            loss = before - other.m_21223_();
        }
        assertTrue(level.particles.contains(ParticleTypes.f_123766_));
        assertEquals((3 + 15 * 2.0) / 3, loss, 1e-4); // golem, target and other in the box
    }

    @Test
    void otherItemAddsACritHitAndNoPush() {
        hold(golem, new Item(), null);
        golem.m_7327_(target);
        // Health below 5, which is 20 minus the attack value of 15, means this item adds damage on
        // top of the plain hit.
        assertTrue(target.m_21223_() < 20 - 15);
        assertTrue(level.particles.contains(ParticleTypes.f_123797_));
        assertEquals(List.of("entity.player.attack.crit"), level.sounds);
        assertEquals(0, target.m_20184_().f_82480_);
    }

    @Test
    void emptyHandsHitPlainlyAndPushUp() {
        assertTrue(golem.m_7327_(target));
        // A plain hit: 20 - 15 = 5 health left, 0.4 upward motion and no particles.
        assertEquals(5, target.m_21223_());
        assertEquals(0.4, target.m_20184_().f_82480_);
        assertTrue(level.particles.isEmpty());
    }

    @Test
    void bowShootsOneArrowThenCoolsDown() {
        hold(golem, Items.f_42411_, null);
        golem.m_6710_(target);
        List<Arrow> arrows = tick(1);
        assertEquals(1, arrows.size());
        assertEquals(8, arrows.get(0).m_36789_());
        assertSame(golem, arrows.get(0).m_19749_());
        assertEquals(List.of("entity.skeleton.shoot"), level.sounds);
        assertEquals(InteractionHand.MAIN_HAND, golem.f_20912_);
        // Still one arrow after a second tick, so the shot has a cooldown, and a melee swing with
        // this item does nothing to the target.
        assertEquals(1, tick(1).size());
        assertFalse(golem.m_7327_(target));
        assertEquals(20, target.m_21223_());
    }

    @Test
    void crossbowsInBothHandsShootTwoArrows() {
        hold(golem, Items.f_42717_, Items.f_42717_);
        golem.m_6710_(target);
        // Both launchers fire in the same tick, each with its own shoot sound.
        assertEquals(2, tick(1).size());
        assertEquals(List.of("item.crossbow.shoot", "item.crossbow.shoot"), level.sounds);
    }

    @Test
    void noTargetNoArrow() {
        hold(golem, Items.f_42411_, null);
        assertTrue(tick(3).isEmpty());
    }

    @Test
    void farTargetIsApproached() {
        hold(golem, Items.f_42411_, null);
        // At 30 blocks the golem keeps its target as the navigation target.
        golem.m_6710_(mob(30, 0));
        tick(1);
        assertSame(golem.m_5448_(), golem.m_21573_().target);
    }

    @Test
    void nearTargetSeenTwentyTicksIsStrafedAndTheTwentiethUseTickFires() {
        hold(golem, Items.f_42411_, null);
        golem.m_6710_(mob(5, 0));
        // At 5 blocks, after 20 ticks there is one arrow, navigation is cleared, the golem strafes
        // at -0.5 and is using its item; the next tick fires a second arrow and ends the item use.
        assertEquals(1, tick(20).size());
        assertNull(golem.m_21573_().target);
        assertEquals(-0.5F, golem.m_21566_().strafe);
        assertTrue(golem.m_6117_());
        assertEquals(2, tick(1).size());
        assertFalse(golem.m_6117_());
    }
}
