// Stand-in for Minecraft's server level: records the particles sent.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    public final List<SimpleParticleType> particles = new ArrayList<>();

    public ServerLevel() {
        super(false);
    }

    /**
     * Records the type and returns count; Minecraft's returns players reached.
     */
    public int m_8767_(SimpleParticleType type, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        particles.add(type);
        return count;
    }
}
