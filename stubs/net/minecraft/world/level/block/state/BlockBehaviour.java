// Stand-in for Minecraft's BlockBehaviour: only what this mod calls.
package net.minecraft.world.level.block.state;

import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.material.Material;

public abstract class BlockBehaviour {
    protected final Properties properties;
    protected BlockBehaviour(Properties properties) { this.properties = properties; }
    public Properties getProperties() { return properties; }

    /** Records the values; each setter changes this object and returns it. */
    public static class Properties {
        public Material material;
        public SoundType soundType = SoundType.STONE;
        public float destroyTime, explosionResistance;
        public boolean canOcclude = true, hasCollision = true, requiresCorrectToolForDrops, isRandomlyTicking;

        protected Properties(Material material) { this.material = material; }
        public static Properties m_60939_(Material material) { return new Properties(material); }
        public static Properties of(Material material) { return m_60939_(material); }
        public static Properties copy(BlockBehaviour other) {
            Properties o = other.properties, p = new Properties(o.material);
            p.soundType = o.soundType; p.destroyTime = o.destroyTime; p.explosionResistance = o.explosionResistance;
            p.canOcclude = o.canOcclude; p.hasCollision = o.hasCollision; p.requiresCorrectToolForDrops = o.requiresCorrectToolForDrops; p.isRandomlyTicking = o.isRandomlyTicking;
            return p;
        }
        public Properties m_60918_(SoundType sound) { soundType = sound; return this; }
        public Properties sound(SoundType sound) { return m_60918_(sound); }
        public Properties m_60913_(float hardness, float resistance) { destroyTime = hardness; explosionResistance = resistance; return this; }
        public Properties strength(float hardness, float resistance) { return m_60913_(hardness, resistance); }
        public Properties strength(float both) { return m_60913_(both, both); }
        public Properties m_60955_() { canOcclude = false; return this; }
        public Properties m_60910_() { hasCollision = false; canOcclude = false; return this; }
        public Properties m_60977_() { isRandomlyTicking = true; return this; }
        public Properties requiresCorrectToolForDrops() { requiresCorrectToolForDrops = true; return this; }
    }
}
