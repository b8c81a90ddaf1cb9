// Stand-in for Minecraft's item stack.
package net.minecraft.world.item;

public class ItemStack {
    public String toString() { return String.valueOf(item); }

    public static final ItemStack f_41583_ = new ItemStack(null);
    private final Item item;
    private int damage;

    public ItemStack(Item item) { this.item = item; }

    /**
     * Only null counts as empty; the game also checks air and count.
     */
    public boolean m_41619_() { return item == null; }
    public Item m_41720_() { return item; }
    public boolean m_150930_(Item item) { return this.item == item; }
    public int m_41773_() { return damage; }
    public void m_41721_(int damage) { this.damage = damage; }

    public ItemStack m_41777_() {
        ItemStack copy = new ItemStack(item);
        copy.damage = damage;
        return copy;
    }
}
