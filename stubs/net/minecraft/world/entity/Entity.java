// Stand-in for Minecraft's entity: a position and a height in a level.
package net.minecraft.world.entity;

import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class Entity {
    public String toString() { return getClass().getSimpleName(); }

    public Level f_19853_;
    private final float height;
    private final RandomSource random = new RandomSource();
    private double x, y, z;
    private float yRot;
    private boolean removed;
    private Vec3 deltaMovement = new Vec3(0, 0, 0);

    protected Entity(Level level, float height) {
        this.f_19853_ = level;
        this.height = height;
    }

    public double m_20185_() { return x; }
    public double m_20186_() { return y; }
    public double m_20189_() { return z; }
    public Vec3 m_20182_() { return new Vec3(x, y, z); }
    public void m_6034_(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
    public double m_20227_(double scale) { return y + height * scale; }
    public float m_20206_() { return height; }
    public float m_146908_() { return yRot; }
    public Vec3 m_146892_() { return new Vec3(x, y + height * 0.85, z); }
    public double m_20275_(double x, double y, double z) { return (this.x - x) * (this.x - x) + (this.y - y) * (this.y - y) + (this.z - z) * (this.z - z); }
    public double m_20238_(Vec3 point) { return m_20275_(point.f_82479_, point.f_82480_, point.f_82481_); }
    public double m_20280_(Entity other) { return m_20275_(other.x, other.y, other.z); }
    public boolean m_6084_() { return !removed; }
    public void m_146870_() { removed = true; f_19853_.entities.remove(this); }
    public Level m_9236_() { return f_19853_; }
    /**
     * Records the sound id in the level; Minecraft's plays the sound unless the entity is silent.
     */
    public void m_5496_(SoundEvent sound, float volume, float pitch) { f_19853_.sounds.add(sound.m_11660_().toString()); }
    public boolean m_6469_(DamageSource source, float amount) { return false; }
    public Vec3 m_20184_() { return deltaMovement; }
    public void m_20256_(Vec3 motion) { deltaMovement = motion; }
    public Entity m_275832_() { return null; }
    public RandomSource m_217043_() { return random; }

    /**
     * Sets only the yaw; Minecraft's sets the pitch as well.
     */
    public void m_7618_(EntityAnchorArgument.Anchor anchor, Vec3 point) {
        yRot = (float) Math.toDegrees(Math.atan2(point.f_82481_ - z, point.f_82479_ - x)) - 90F;
    }
}
