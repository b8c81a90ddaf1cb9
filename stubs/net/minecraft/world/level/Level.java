// Stand-in for Minecraft's level: its entities and the sounds played in it.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.AABB;

public class Level {
    public final boolean f_46443_;
    public final List<Entity> entities = new ArrayList<>();
    public final List<String> sounds = new ArrayList<>();
    private final DamageSources damageSources = new DamageSources();

    protected Level(boolean clientSide) {
        this.f_46443_ = clientSide;
    }

    public <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> filter) {
        // Tests each entity's position point against the box; the game tests bounding box overlap.
        return entities.stream().filter(type::isInstance).map(type::cast)
                .filter(e -> box.m_82390_(e.m_20182_())).filter(filter).toList();
    }

    public boolean m_7967_(Entity entity) { return entities.add(entity); }
    public DamageSources m_269111_() { return damageSources; }
}
