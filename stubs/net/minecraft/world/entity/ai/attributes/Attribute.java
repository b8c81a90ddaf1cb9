// Stand-in for Minecraft's attribute.
package net.minecraft.world.entity.ai.attributes;

public class Attribute {}
