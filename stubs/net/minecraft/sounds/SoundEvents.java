// Stand-in for Minecraft's SoundEvents: only what this mod calls.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

/** Named vanilla sounds in ForgeRegistries.SOUND_EVENTS; nothing is ever played. */
public class SoundEvents {
    public static final SoundEvent f_11756_ = register("block.chorus_flower.grow"), CHORUS_FLOWER_GROW = f_11756_;
    public static final SoundEvent f_12541_ = register("weather.rain"), WEATHER_RAIN = f_12541_;

    private static SoundEvent register(String name) {
        ResourceLocation id = new ResourceLocation("minecraft", name);
        SoundEvent e = new SoundEvent(id).setRegistryName(id);
        ForgeRegistries.SOUND_EVENTS.register(e);
        return e;
    }
}
