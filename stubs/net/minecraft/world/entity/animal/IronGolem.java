// Stand-in for Minecraft's iron golem, with the game's own attribute values.
package net.minecraft.world.entity.animal;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class IronGolem extends Mob {
    public IronGolem(Level level) {
        super(level, 2.7F, m_28883_());
    }

    public static AttributeSupplier.Builder m_28883_() {
        return Mob.m_21552_().m_22268_(Attributes.f_22276_, 100).m_22268_(Attributes.f_22279_, 0.25)
                .m_22268_(Attributes.f_22278_, 1).m_22268_(Attributes.f_22281_, 15);
    }

    @Override
    public void m_8107_() {
        super.m_8107_();
    }

    @Override
    public boolean m_7327_(Entity target) {
        boolean hurt = super.m_7327_(target);
        // Replaces the target's motion, where the game adds 0.4 upward to it.
        if (hurt) target.m_20256_(new Vec3(0, 0.4, 0));
        m_5496_(SoundEvent.m_262824_(new ResourceLocation("entity.iron_golem.attack")), 1, 1);
        return hurt;
    }
}
