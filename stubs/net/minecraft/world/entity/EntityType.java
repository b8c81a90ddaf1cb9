// Stand-in for Minecraft's entity type registry.
package net.minecraft.world.entity;

import net.minecraft.world.entity.animal.IronGolem;

public class EntityType<T extends Entity> {
    public static final EntityType<IronGolem> f_20460_ = new EntityType<>();
}
