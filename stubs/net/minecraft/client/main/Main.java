// Stand-in for Minecraft's client main: loads the mod and runs one golem through its jobs, printing each step.
package net.minecraft.client.main;

import java.util.Map;

import com.mojang.blaze3d.vertex.PoseStack;
import mod.wl114514.armored_iron_golem.ArmoredIronGolem;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.IronGolemRenderer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.*;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

public class Main {
    /**
     * Unlike the real client entry point, which reads launch arguments and starts the game, this
     * ignores args and runs one scripted pass of the mod.
     */
    public static void main(String[] args) {
        new ArmoredIronGolem();
        IronGolemRenderer renderer = new IronGolemRenderer();
        FMLJavaModLoadingContext.get().getModEventBus().post(new EntityRenderersEvent.AddLayers(Map.of(EntityType.f_20460_, renderer)));
        System.out.println("loaded, render layers: " + renderer.layers);
        ServerLevel level = new ServerLevel();
        IronGolem golem = new IronGolem(level);
        Mob mob = new Mob(level);
        mob.m_6034_(1, 0, 1);
        level.entities.addAll(java.util.List.of(golem, mob, new ItemEntity(level, 1, 0, 0, new ItemStack(new ArmorItem(EquipmentSlot.CHEST))),
                new ItemEntity(level, 0, 0, 1.5, new ItemStack(new SwordItem()))));
        System.out.println("golem: health " + golem.m_21233_() + ", attack " + golem.m_21133_(Attributes.f_22281_) + ", armor " + golem.m_21133_(Attributes.f_22284_));
        for (int i = 0; i < 12; i++) golem.m_8107_();
        System.out.println("12 ticks: chest " + golem.m_6844_(EquipmentSlot.CHEST).m_41720_() + ", main hand " + golem.m_21205_().m_41720_() + ", sounds " + level.sounds);
        golem.m_7327_(mob);
        System.out.println("sword hit: mob health " + mob.m_21223_() + " of 20, particles " + level.particles + ", sounds " + level.sounds);
        level.m_7967_(new ItemEntity(level, 1, 0, 0, new ItemStack(Items.f_42411_)));
        for (int i = 0; i < 6; i++) golem.m_8107_();
        mob.m_6034_(10, 0, 0);
        golem.m_6710_(mob);
        golem.m_21561_(true);
        golem.m_8107_();
        System.out.println("off hand " + golem.m_21206_().m_41720_() + ", melee " + golem.m_7327_(mob) + ", level " + level.entities + ", sounds " + level.sounds);
        renderer.m_7392_(golem, 0, 0, new PoseStack(), null, 0);
        System.out.println("rendered: arm xRot " + renderer.m_7200_().f_170692_.f_104203_ + ", items drawn " + Minecraft.m_91087_().m_91290_().m_234586_().stacks);
    }
}
