// Stand-in for Minecraft's ArmorMaterials: only what this mod calls.
package net.minecraft.world.item;

public enum ArmorMaterials implements ArmorMaterial { LEATHER }
