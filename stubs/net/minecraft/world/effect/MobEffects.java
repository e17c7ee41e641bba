// Stand-in for Minecraft's MobEffects: only what this mod calls.
package net.minecraft.world.effect;

public class MobEffects {
    public static final MobEffect POISON = new MobEffect("poison");
}
