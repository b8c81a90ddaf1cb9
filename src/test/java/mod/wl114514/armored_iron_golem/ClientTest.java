/*
 * Client-side tests that load the mod, fire the layer-adding event once for a shared golem
 * renderer, and check the arm poses and the held-item draws. The renderer records each item draw
 * with a copy of its pose matrix, so the tests can read positions and scales from those matrices.
 */
package mod.wl114514.armored_iron_golem;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.Map;

import com.mojang.blaze3d.vertex.PoseStack;
import mod.wl114514.armored_iron_golem.client.layer.iron_golem.IronGolemHeldItemLayer;
import net.minecraft.client.Minecraft;
import net.minecraft.client.model.IronGolemModel;
import net.minecraft.client.renderer.ItemInHandRenderer;
import net.minecraft.client.renderer.entity.IronGolemRenderer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.item.*;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import org.joml.Matrix4f;
import org.joml.Vector3f;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ClientTest {
    /**
     * Static and shared by every test, so the layer added once in load stays in place; a second
     * registration would break the size check of 1.
     */
    static final IronGolemRenderer renderer = new IronGolemRenderer();
    final IronGolem golem = new IronGolem(new ServerLevel());
    /**
     * JUnit builds a new instance and golem for each test, but this renderer is the same shared
     * object each time, so its lists carry over between tests.
     */
    final ItemInHandRenderer drawn = Minecraft.m_91087_().m_91290_().m_234586_();

    @BeforeAll
    static void load() {
        new ArmoredIronGolem();
        FMLJavaModLoadingContext.get().getModEventBus().post(new EntityRenderersEvent.AddLayers(Map.of(EntityType.f_20460_, renderer)));
    }

    List<Matrix4f> render() {
        // Clearing first leaves only the draws from this one render in the list.
        drawn.poses.clear();
        renderer.m_7392_(golem, 0, 0, new PoseStack(), null, 0);
        return drawn.poses;
    }

    @Test
    void loadingAddsTheHeldItemLayerOnce() {
        assertEquals(1, renderer.layers.size());
        assertInstanceOf(IronGolemHeldItemLayer.class, renderer.layers.get(0));
    }

    @Test
    void armsRiseOnlyWhenAggressiveWithALauncher() {
        IronGolemModel<IronGolem> model = new IronGolemModel<>();
        // Not aggressive while holding Items.f_42411_, so the arm stays at 0.
        GolemTest.hold(golem, Items.f_42411_, null);
        model.m_6973_(golem, 0, 0, 0, 0, 0);
        assertEquals(0, model.f_170692_.f_104203_);
        golem.m_21561_(true);
        // Once aggressive, an Items.f_42717_ in the off hand alone lifts both arms to -1.5; the
        // sword afterwards drops them to 0 again.
        GolemTest.hold(golem, null, Items.f_42717_);
        model.m_6973_(golem, 0, 0, 0, 0, 0);
        assertEquals(-1.5F, model.f_170692_.f_104203_);
        assertEquals(-1.5F, model.f_170693_.f_104203_);
        GolemTest.hold(golem, new SwordItem(), null);
        model.m_6973_(golem, 0, 0, 0, 0, 0);
        assertEquals(0, model.f_170693_.f_104203_);
    }

    @Test
    void handItemsAreDrawnOnTheirArms() {
        assertTrue(render().isEmpty());
        GolemTest.hold(golem, new SwordItem(), new AxeItem());
        List<Matrix4f> poses = render();
        // m30 and m32 are the translation's x and z: the two draws mirror each other at ±0.6825 on
        // x, sit at different depths (-0.2 and 0.05), and are scaled by 1.75.
        assertEquals(2, poses.size());
        assertEquals(-0.6825F, poses.get(0).m30(), 1e-6);
        assertEquals(0.6825F, poses.get(1).m30(), 1e-6);
        assertEquals(-0.2F, poses.get(0).m32(), 1e-6);
        assertEquals(0.05F, poses.get(1).m32(), 1e-6);
        assertEquals(1.75F, poses.get(0).getScale(new Vector3f()).x, 1e-6);
    }

    @Test
    void bowIsShiftedAndFollowsTheRaisedArm() {
        GolemTest.hold(golem, Items.f_42411_, null);
        assertEquals(-0.8325F, render().get(0).m30(), 1e-6);
        assertEquals(1.4F, drawn.poses.get(0).m31(), 1e-6);
        golem.m_21561_(true);
        assertNotEquals(1.4F, render().get(0).m31(), 1e-3);
    }
}
