// Stand-in for Minecraft's living entity: equipment, attributes, health and item use.
package net.minecraft.world.entity;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class LivingEntity extends Entity {
    public float f_20883_;
    public InteractionHand f_20912_;
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    private final Map<Attribute, Double> attributes;
    private float health;
    private boolean usingItem;
    private int useItemTicks;

    protected LivingEntity(Level level, float height, AttributeSupplier.Builder attributes) {
        super(level, height);
        this.attributes = attributes.values;
        this.health = m_21233_();
    }

    public ItemStack m_6844_(EquipmentSlot slot) { return equipment.getOrDefault(slot, ItemStack.f_41583_); }
    public void m_8061_(EquipmentSlot slot, ItemStack stack) { equipment.put(slot, stack); }
    public ItemStack m_21205_() { return m_6844_(EquipmentSlot.MAINHAND); }
    public ItemStack m_21206_() { return m_6844_(EquipmentSlot.OFFHAND); }
    public double m_21133_(Attribute attribute) { return attributes.get(attribute); }
    public float m_21233_() { return (float) m_21133_(Attributes.f_22276_); }
    public float m_21223_() { return health; }
    @Override public boolean m_6084_() { return super.m_6084_() && health > 0; }
    /**
     * Always subtracts the full amount and returns true, unlike Minecraft's, which applies armor
     * and invulnerability frames and can refuse the damage.
     */
    @Override public boolean m_6469_(DamageSource source, float amount) { health -= amount; return true; }
    /**
     * Checks only that the distance is under 128 blocks; Minecraft's also traces the blocks in
     * between.
     */
    public boolean m_142582_(Entity other) { return m_20280_(other) < 128 * 128; }
    public void m_6672_(InteractionHand hand) { usingItem = true; useItemTicks = 0; }
    public boolean m_6117_() { return usingItem; }
    public int m_21252_() { return useItemTicks; }
    public void m_5810_() { usingItem = false; useItemTicks = 0; }
    public void m_6674_(InteractionHand hand) { f_20912_ = hand; }

    public void m_8107_() {
        if (usingItem) useItemTicks++;
    }
}
