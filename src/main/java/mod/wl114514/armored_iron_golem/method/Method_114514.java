/*
 * One static helper that turns a string id into a resource location, wraps it as a sound event and
 * has the entity play it.
 */
package mod.wl114514.armored_iron_golem.method;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.Entity;

public class Method_114514 {

    // 在实体处播放指定 id 的声音
    public static void play_sound(Entity entity, String name, float volume, float pitch) {
        entity.m_5496_(SoundEvent.m_262824_(new ResourceLocation(name)), volume, pitch);
    }
}
