// Stand-in for Minecraft's BlockBehaviour: only what this mod calls.
package net.minecraft.world.level.block.state;

import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.material.Material;

public abstract class BlockBehaviour {
    protected final Properties properties;
    protected BlockBehaviour(Properties properties) { this.properties = properties; }
    public Properties getProperties() { return properties; }

    /** Keeps the material and whether the block ticks randomly; the other settings are only for the real game. */
    public static class Properties {
        public Material material;
        public boolean isRandomlyTicking;

        protected Properties(Material material) { this.material = material; }
        public static Properties m_60939_(Material material) { return new Properties(material); }
        public static Properties copy(BlockBehaviour other) {
            Properties p = new Properties(other.properties.material);
            p.isRandomlyTicking = other.properties.isRandomlyTicking;
            return p;
        }
        /**
         * These setters ignore their arguments and change nothing, unlike Minecraft's.
         */
        public Properties m_60918_(SoundType sound) { return this; }
        public Properties m_60913_(float hardness, float resistance) { return this; }
        public Properties m_60955_() { return this; }
        public Properties m_60910_() { return this; }
        public Properties m_60977_() { isRandomlyTicking = true; return this; }
    }
}
