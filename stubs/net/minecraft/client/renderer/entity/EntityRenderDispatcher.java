// Stand-in for Minecraft's entity render dispatcher.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.renderer.ItemInHandRenderer;

public class EntityRenderDispatcher {
    /**
     * Created bare here, not passed in.
     */
    private final ItemInHandRenderer itemInHandRenderer = new ItemInHandRenderer();

    public ItemInHandRenderer m_234586_() { return itemInHandRenderer; }
}
