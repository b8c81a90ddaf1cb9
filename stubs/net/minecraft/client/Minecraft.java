// Stand-in for Minecraft's client.
package net.minecraft.client;

import net.minecraft.client.renderer.entity.EntityRenderDispatcher;

public class Minecraft {
    /**
     * Built eagerly with no game setup, unlike the real client.
     */
    private static final Minecraft instance = new Minecraft();
    private final EntityRenderDispatcher entityRenderDispatcher = new EntityRenderDispatcher();

    public static Minecraft m_91087_() { return instance; }
    public EntityRenderDispatcher m_91290_() { return entityRenderDispatcher; }
}
