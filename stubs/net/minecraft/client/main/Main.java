// Stand-in for Minecraft's client main: loads the mod and runs one golem through its jobs, printing each step.
package net.minecraft.client.main;

import java.util.Map;

import com.mojang.blaze3d.vertex.PoseStack;
import mod.wl114514.armored_iron_golem.ArmoredIronGolem;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.ItemInHandRenderer;
import net.minecraft.client.renderer.entity.IronGolemRenderer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.SwordItem;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

public class Main {
    public static void main(String[] args) {
        new ArmoredIronGolem();
        IronGolemRenderer renderer = new IronGolemRenderer();
        FMLJavaModLoadingContext.get().getModEventBus().post(new EntityRenderersEvent.AddLayers(Map.of(EntityType.f_20460_, renderer)));
        System.out.println("mod loaded, golem render layers: " + renderer.layers.stream().map(l -> l.getClass().getSimpleName()).toList());

        ServerLevel level = new ServerLevel();
        IronGolem golem = new IronGolem(level);
        level.m_7967_(golem);
        System.out.println("golem: health " + golem.m_21233_() + ", attack " + golem.m_21133_(Attributes.f_22281_)
                + ", armor " + golem.m_21133_(Attributes.f_22284_) + ", follow range " + golem.m_21133_(Attributes.f_22277_));

        level.m_7967_(new ItemEntity(level, 1, 0, 0, new ItemStack(new ArmorItem(EquipmentSlot.CHEST))));
        level.m_7967_(new ItemEntity(level, 0, 0, 1.5, new ItemStack(new SwordItem())));
        for (int i = 0; i < 12; i++) golem.m_8107_();
        System.out.println("after 12 ticks: chest " + golem.m_6844_(EquipmentSlot.CHEST).m_41720_() + ", main hand "
                + golem.m_21205_().m_41720_() + ", items left " + level.entities.size() + ", sounds " + level.sounds);

        Mob mob = new Mob(level);
        mob.m_6034_(1, 0, 1);
        level.m_7967_(mob);
        level.sounds.clear();
        golem.m_7327_(mob);
        System.out.println("sword hit: mob health " + mob.m_21223_() + " of " + mob.m_21233_() + ", particles " + level.particles + ", sounds " + level.sounds);

        level.m_7967_(new ItemEntity(level, 1, 0, 0, new ItemStack(Items.f_42411_)));
        for (int i = 0; i < 6; i++) golem.m_8107_();
        mob.m_6034_(10, 0, 0);
        golem.m_6710_(mob);
        golem.m_21561_(true);
        level.sounds.clear();
        golem.m_8107_();
        System.out.println("off hand " + golem.m_21206_().m_41720_() + ", melee with a bow: " + golem.m_7327_(mob) + ", arrows "
                + level.entities.stream().filter(e -> e instanceof Arrow).map(e -> ((Arrow) e).m_36789_()).toList() + ", sounds " + level.sounds);

        renderer.m_7392_(golem, 0, 0, new PoseStack(), null, 0);
        ItemInHandRenderer items = Minecraft.m_91087_().m_91290_().m_234586_();
        System.out.println("rendered: arms xRot " + renderer.m_7200_().f_170692_.f_104203_ + ", items drawn "
                + items.stacks.stream().map(ItemStack::m_41720_).toList());
    }
}
