// Stand-in for Minecraft's sound registry.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public class SoundEvents {
    /**
     * Created unregistered here; Minecraft registers each one.
     */
    public static final SoundEvent f_12019_ = SoundEvent.m_262824_(new ResourceLocation("entity.item.pickup"));
    public static final SoundEvent f_11847_ = SoundEvent.m_262824_(new ResourceLocation("item.crossbow.shoot"));
    public static final SoundEvent f_12382_ = SoundEvent.m_262824_(new ResourceLocation("entity.skeleton.shoot"));
}
