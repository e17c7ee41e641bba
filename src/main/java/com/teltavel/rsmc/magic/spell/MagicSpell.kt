package com.teltavel.rsmc.magic.spell

import com.teltavel.rsmc.plugins.api.PluginManager
import com.teltavel.rsmc.plugins.api.PluginObject
import com.teltavel.rsmc.plugins.api.json.PluginDef
import com.teltavel.rsmc.plugins.json.common.MapSkillDef
import com.teltavel.rsmc.plugins.resolve
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.util.WeightedObject
import com.mojang.blaze3d.platform.NativeImage
import com.mojang.blaze3d.systems.RenderSystem
import com.mojang.blaze3d.vertex.PoseStack
import net.minecraft.client.Minecraft
import net.minecraft.client.gui.Gui
import net.minecraft.client.renderer.texture.DynamicTexture
import net.minecraft.network.chat.Component
import net.minecraft.resources.ResourceLocation
import net.minecraft.world.item.ItemStack
import net.minecraftforge.api.distmarker.Dist
import net.minecraftforge.api.distmarker.OnlyIn
import java.io.ByteArrayInputStream
import java.util.Base64

/**
 * A spell of a spell book. Casting needs the requirements and the runes, tires the caster by
 * exhaustion and waits castDelay ticks before the next cast; icon is a base64 PNG of 32×32.
 */
data class MagicSpell(
    val name: String,
    val displayName: Component,
    val description: Component,
    val spellBook: String,
    val exhaustion: Double = 1.0,
    val castDelay: Long = 20L,
    val cooldown: Long = 20L,
    val requirements: SkillRequirements = SkillRequirements(),
    val runes: List<ItemStack> = listOf(),
    val projectile: SpellProjectileData? = null,
    val sound: SpellSoundData? = null,
    val icon: String = "",
    val colors: List<WeightedObject<Int>> = listOf(),
    val scripts: List<SpellScript> = listOf(),
    val hasTablet: Boolean = true,
) : PluginObject {
    /**
     * Ticks before any other spell or attack may follow this one.
     */
    val globalDelay: Long get() = castDelay

    /**
     * The icon, decoded and handed to the texture manager on first draw.
     */
    private val texture by lazy {
        // The id lowercases the spell name, so spell names must differ in more than case to get
        // separate icons.
        ResourceLocation("rsmc", "spell/${name.lowercase()}").also {
            // An icon that is not valid base64 makes the decoder throw. Kotlin's lazy does not
            // keep a failure, so each draw tries again.
            val image = NativeImage.read(ByteArrayInputStream(Base64.getDecoder().decode(icon)))
            Minecraft.getInstance().textureManager.register(it, DynamicTexture(image))
        }
    }

    /**
     * Reach this only on the client; the texture setup uses the client game instance.
     */
    @OnlyIn(Dist.CLIENT)
    fun render(poses: PoseStack, x: Int, y: Int) {
        RenderSystem.m_157456_(0, texture)
        Gui.m_93133_(poses, x, y, 0f, 0f, 16, 16, 16, 16)
    }

    /**
     * JSON form: changes the requirements or the cast times of a spell registered before.
     */
    class Def(val skills: Map<String, MapSkillDef>?, val castDelay: Long?, val cooldown: Long?) : PluginDef<MagicSpell> {
        /**
         * A null field keeps the parent's value.
         */
        override fun process(name: String, parent: MagicSpell?, manager: PluginManager) {
            // A definition with no spell registered before it is ignored.
            val spell = parent ?: return
            // This replaces the entry under the same name. The copy has its own lazy texture and
            // registers the icon again under the same id on first draw.
            MagicSpells[name] = spell.copy(
                requirements = skills?.resolve() ?: spell.requirements,
                castDelay = castDelay ?: spell.castDelay,
                cooldown = cooldown ?: spell.cooldown,
            )
        }
    }
}
