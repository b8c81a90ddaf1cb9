// Stand-in for Minecraft's path navigation: keeps the entity it was last sent to.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Entity;

public class PathNavigation {
    public Entity target;

    public void m_26573_() { target = null; }
    public boolean m_5624_(Entity entity, double speed) { target = entity; return true; }
}
