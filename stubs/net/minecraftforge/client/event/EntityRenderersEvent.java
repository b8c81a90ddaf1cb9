// Stand-in for Forge's entity renderer events.
package net.minecraftforge.client.event;

import java.util.Map;

import net.minecraft.world.entity.EntityType;

public class EntityRenderersEvent {
    /**
     * Holds only renderers here; no player skins or model sets.
     */
    public static class AddLayers extends EntityRenderersEvent {
        private final Map<EntityType<?>, Object> renderers;

        public AddLayers(Map<EntityType<?>, Object> renderers) { this.renderers = renderers; }

        @SuppressWarnings("unchecked")
        public <R> R getRenderer(EntityType<?> type) { return (R) renderers.get(type); }
    }
}
