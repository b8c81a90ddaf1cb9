// Stand-in for Minecraft's move control: keeps the last strafe.
package net.minecraft.world.entity.ai.control;

public class MoveControl {
    public float forward, strafe;

    public void m_24988_(float forward, float strafe) { this.forward = forward; this.strafe = strafe; }
}
