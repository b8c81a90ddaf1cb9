// Stand-in for Minecraft's particle registry.
package net.minecraft.core.particles;

public class ParticleTypes {
    /**
     * Plain records here, not registry entries.
     */
    public static final SimpleParticleType f_123798_ = new SimpleParticleType("damage_indicator");
    public static final SimpleParticleType f_123766_ = new SimpleParticleType("sweep_attack");
    public static final SimpleParticleType f_123797_ = new SimpleParticleType("crit");
}
