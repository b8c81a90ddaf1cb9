// Stand-in for Minecraft's axis-aligned box.
package net.minecraft.world.phys;

public class AABB {
    private final Vec3 min, max;

    public AABB(Vec3 min, Vec3 max) {
        this.min = min;
        this.max = max;
    }

    public AABB m_82400_(double by) {
        return new AABB(new Vec3(min.f_82479_ - by, min.f_82480_ - by, min.f_82481_ - by), new Vec3(max.f_82479_ + by, max.f_82480_ + by, max.f_82481_ + by));
    }

    public boolean m_82390_(Vec3 p) {
        // Includes the max faces; the game's check excludes them.
        return p.f_82479_ >= min.f_82479_ && p.f_82479_ <= max.f_82479_ && p.f_82480_ >= min.f_82480_ && p.f_82480_ <= max.f_82480_
                && p.f_82481_ >= min.f_82481_ && p.f_82481_ <= max.f_82481_;
    }
}
