// Stand-in for Minecraft's item registry.
package net.minecraft.world.item;

public class Items {
    public static final Item f_42411_ = new BowItem();
    public static final Item f_42717_ = new CrossbowItem();
}
