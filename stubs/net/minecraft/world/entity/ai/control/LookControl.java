// Stand-in for Minecraft's look control: keeps the entity it was last told to look at.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Entity;

public class LookControl {
    public Entity target;

    public void m_24960_(Entity entity, float maxYaw, float maxPitch) { target = entity; }
}
