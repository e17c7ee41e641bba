/*
 * Draws a custom player HUD as a Forge overlay registered below the item-name element, while setup
 * switches off four built-in vanilla elements so these bars take their place. Each frame the
 * overlay lambda builds a HudRenderContext from the client, the local player and the pose stack,
 * then runs the bar renderers, the cooldown bars and renderHUD's skill, experience, spell and coin
 * overlays in a fixed order, and finally hands off to the player's variant. Every bar goes through
 * renderPoints or renderCooldown into drawBorderedBox, with point suppliers written as lambdas
 * returning (current, max) pairs. The experience and coin overlays also clear their stored
 * messages once those expire, so rendering changes player data.
 */
package com.teltavel.rsmc.eventhandler

import com.teltavel.rsmc.Colors
import com.teltavel.rsmc.data.PrayerManager
import com.teltavel.rsmc.data.SpellBookManager
import com.teltavel.rsmc.data.getCooldown
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.item.RightClickAttackProvider
import com.teltavel.rsmc.magic.spell.MagicSpell
import com.teltavel.rsmc.skill.combat.getSpecialAttack
import com.teltavel.rsmc.skill.combat.getWeaponDetails
import com.teltavel.rsmc.util.Align
import com.teltavel.rsmc.util.NumberUtils
import com.teltavel.rsmc.util.RenderUtils
import com.mojang.blaze3d.systems.RenderSystem
import com.mojang.blaze3d.vertex.PoseStack
import java.awt.Color
import kotlin.math.abs
import net.minecraft.client.Minecraft
import net.minecraft.client.gui.Gui
import net.minecraft.client.gui.GuiComponent
import net.minecraft.network.chat.TextComponent
import net.minecraft.network.chat.TranslatableComponent
import net.minecraft.tags.FluidTags
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.ItemStack
import net.minecraftforge.client.gui.ForgeIngameGui
import net.minecraftforge.client.gui.GuiUtils
import net.minecraftforge.client.gui.OverlayRegistry

@Suppress("UNUSED")
object ClientGuiRenderHandler {

    /**
     * Health and max health are truncated to Int, so 19.5 of 20 shows as 19/20 and fills 95% of
     * the bar.
     */
    private val healthPoints: (LivingEntity) -> Pair<Int, Int> = { player ->
        player.health.toInt() to player.maxHealth.toInt()
    }

    private val staminaPoints: (LivingEntity) -> Pair<Int, Int> = { player ->
        player.getStamina() to player.getMaxStamina()
    }

    private val specialPoints: (LivingEntity) -> Pair<Int, Int> = { player ->
        player.getSpecialAmount() to player.getMaxSpecialAmount()
    }

    private val airPoints: (LivingEntity) -> Pair<Int, Int> = { player ->
        player.airSupply to player.maxAirSupply
    }

    /**
     * Curried so the PrayerManager is captured first; the entity argument that renderPoints passes
     * in is ignored, and both values come from the captured manager.
     */
    private val prayerPoints: (PrayerManager) -> (LivingEntity) -> Pair<Int, Int> = { prayer ->
        { _ -> prayer.points to prayer.getMaxPoints() }
    }

    /**
     * Both numbers are scaled down by ten. Current is divided as a double and rounded to 0.1, but
     * max uses integer division, so 455 of 1005 shows roughly 45.5/100, and max's remainder is
     * dropped.
     */
    private val specialText: (Int, Int) -> String = { curr, max ->
        "${NumberUtils.roundToNearest(curr / 10.0, 0.1)}/${max / 10}"
    }

    private val defaultPointsText: (Int, Int) -> String = { curr, max -> "$curr/$max" }

    /**
     * Registered when the object is first initialized. Later calls draw over earlier ones wherever
     * their areas overlap.
     */
    val RSMC_HUD_OVERLAY = OverlayRegistry.registerOverlayBelow(ForgeIngameGui.ITEM_NAME_ELEMENT, "RSMC Health") { gui, stack, partialTicks, width, height ->
        val minecraft = Minecraft.m_91087_()
        // Don't render while the GUI is hidden
        if (minecraft.f_91066_.f_92062_) return@registerOverlayBelow

        // With no local player reference, the whole HUD is skipped for this frame.
        val player = minecraft.f_91074_ ?: return@registerOverlayBelow
        val context = HudRenderContext(minecraft, player, stack)

        renderHealth(context)
        renderAir(context)
        renderStamina(context)
        renderPrayer(context)
        renderSpecial(context)
        renderCooldowns(context)
        renderHUD(context)
        // The variant hook runs only when f_91073_ is non-null. It receives that value plus the
        // overlay's own arguments unchanged.
        minecraft.f_91073_?.let {
            player.rsmc.variant?.onRenderHud(player, it, stack, partialTicks, width, height)
        }
    }

    /**
     * Only these four built-in elements are hidden. RSMC_HUD_OVERLAY is registered separately and
     * is not affected here.
     */
    fun setup() {
        OverlayRegistry.enableOverlay(ForgeIngameGui.PLAYER_HEALTH_ELEMENT, false)
        OverlayRegistry.enableOverlay(ForgeIngameGui.FOOD_LEVEL_ELEMENT, false)
        OverlayRegistry.enableOverlay(ForgeIngameGui.AIR_LEVEL_ELEMENT, false)
        OverlayRegistry.enableOverlay(ForgeIngameGui.ARMOR_LEVEL_ELEMENT, false)
    }

    private fun renderAir(context: HudRenderContext) {
        val player = context.player
        // The air bar is drawn only while the player is in a fluid with this tag, or while
        // m_20146_ is under 300.
        if (!player.m_204029_(FluidTags.f_13131_) && player.m_20146_() >= 300) return
        // When m_20159_ is true, the bar moves 11 pixels higher. Stamina is hidden under that same
        // condition.
        val y = if (!player.m_20159_()) -62 else -73
        context.renderPoints(10, y, Colors.blue.base, getPoints = airPoints)
    }

    /**
     * Pairs the stack with its item only when the item implements RightClickAttackProvider;
     * otherwise returns null.
     */
    private fun getProvider(stack: ItemStack): Pair<ItemStack, RightClickAttackProvider>? {
        val item = stack.m_41720_() as? RightClickAttackProvider ?: return null
        return stack to item
    }

    /**
     * Up to three cooldown bars, all timed from the same "lastAttack" value, stacked 12, 23 and 34
     * pixels above the bottom. They show the weapon's attack time (48 when there are no weapon
     * details), a right-click provider's time and the selected spell's global delay.
     */
    private fun renderCooldowns(context: HudRenderContext) {
        val player = context.player

        val item = player.m_21205_()
        val lastAttack = player.getCooldown("lastAttack")

        context.renderCooldown(item.getWeaponDetails()?.attackTime ?: 48L, lastAttack, 12)

        // The main hand is checked first, and the off hand only when it yields nothing, so at most
        // one provider bar is drawn.
        val attack = getProvider(item)
            ?: getProvider(player.m_21206_())
        attack?.let {(item, provider) ->
            context.renderCooldown(provider.getAttackTime(item), lastAttack, 23)
        }

        player.rsmc.spellBook.selectedSpell?.let {
            context.renderCooldown(it.globalDelay, lastAttack, 34)
        }
    }

    private fun HudRenderContext.renderCooldown(
        baseAttackTime: Long,
        lastAttack: Long,
        verticalOffset: Int
    ) {
        // The fighting style adjusts the base time before any comparison, so every cooldown bar
        // reflects the current style.
        val attackTime = player.rsmc.equipment.fightingStyle.getAttackTime(baseAttackTime)
        val now = player.f_19853_.m_46467_()

        // Nothing to show once the cooldown has passed
        if (lastAttack + attackTime < now) return

        // Example: lastAttack 1000, attackTime 30, now 1010 gives curr 10, a third-full bar and
        // text 0.5/1.5. Dividing ticks by 20 turns them into seconds. At exactly now == lastAttack
        // + 30 the bar is still drawn full.
        val curr = now - lastAttack

        val w = minecraft.m_91268_().m_85445_()
        val h = minecraft.m_91268_().m_85446_()
        // Placed 92 pixels right of the centre of m_85445_. Its vertical position depends on
        // verticalOffset.
        val x = w / 2 + 92
        val y = h - verticalOffset

        val progText = "${NumberUtils.roundToNearest(curr / 20.0, 0.1)}/${NumberUtils.roundToNearest(attackTime / 20.0, 0.1)}"

        // Both values are narrowed to Int. drawBorderedBox clamps the fill fraction.
        drawBorderedBox(
            x, y, 80, 10, curr.toInt(), attackTime.toInt(),
            1,
            Color.WHITE.rgb, Color.BLACK.rgb,
            0xFFCC00CC.toInt(), 0xFFB20000.toInt(),
            progText
        )
    }

    private fun renderHealth(context: HudRenderContext) {
        context.renderPoints(-90, -40, Colors.green.base, getPoints = healthPoints)
    }

    private fun renderPrayer(context: HudRenderContext) {
        val prayer = context.player.rsmc.prayer
        // The first colour of the prayer pair is used while prayer is active, the second
        // otherwise.
        val color = if (prayer.active) Colors.Skill.prayer.first else Colors.Skill.prayer.second
        context.renderPoints(-90, -51, color, getPoints = prayerPoints(prayer))
    }

    private fun renderStamina(context: HudRenderContext) {
        if (context.player.m_20159_()) return
        context.renderPoints(10, -40, 0xFF7F0037.toInt(), getPoints = staminaPoints)
    }

    private fun renderSpecial(context: HudRenderContext) {
        val player = context.player
        val weapon = player.m_21205_()
        // The special bar appears only when the main-hand item has a special attack.
        if (weapon.getSpecialAttack() == null) return
        val color = if (player.rsmc.isSpecialActive) {
            Colors.green.light
        } else {
            Colors.green.dark
        }
        context.renderPoints(10, -51, color, specialText, specialPoints)
    }

    /**
     * x is the window centre plus leftOffset, and y is the bottom plus a negative verticalOffset.
     * In a 400×300 window the health bar starts at (110, 260).
     */
    private fun HudRenderContext.renderPoints(
        leftOffset: Int,
        verticalOffset: Int,
        foreColor: Int,
        getText: (Int, Int) -> String = defaultPointsText,
        getPoints: (LivingEntity) -> Pair<Int, Int>
    ) {
        val mainWindow = minecraft.m_91268_()

        val x = mainWindow.m_85445_() / 2 + leftOffset
        val y = mainWindow.m_85446_() + verticalOffset

        val (curr, max) = getPoints(player)

        drawBorderedBox(
            x, y, 80, 10, curr, max,
            1,
            0xFFFFFF, Color.BLACK.rgb,
            foreColor, 0xFFB20000.toInt(),
            getText(curr, max)
        )
    }

    /**
     * Draws three filled rectangles in order, each over the last: the border, the full inner track
     * in lostHealthColor, then the filled part in healthColor. The text is then centred across the
     * full width.
     */
    private fun HudRenderContext.drawBorderedBox(
        x: Int,
        y: Int,
        width: Int,
        height: Int,
        curr: Int,
        max: Int,
        border: Int,
        color: Int,
        borderColor: Int,
        healthColor: Int,
        lostHealthColor: Int,
        text: String
    ) {
        // curr above max gives a full bar and negative curr an empty one. With width 80 and border
        // 1 the inner track is 78 pixels, so 15 of 20 fills 58 pixels.
        val percentage = (curr.toFloat() / max.toFloat()).coerceIn(0f, 1f)
        Gui.m_93172_(poses, x, y, x + width, y + height, borderColor)

        val healthBeforeBorder = x + border
        val healthWidthWithoutBorder = width - (border * 2)

        // Full health back box
        Gui.m_93172_(poses,
            healthBeforeBorder, y + border,
            healthBeforeBorder + healthWidthWithoutBorder,
            y + height - border, lostHealthColor
        )

        // Current health box
        Gui.m_93172_(poses,
            healthBeforeBorder, y + border,
            healthBeforeBorder + ((healthWidthWithoutBorder) * percentage).toInt(),
            y + height - border, healthColor
        )

        // Draw text
        RenderUtils.drawText(poses, width / 2 + x, y + 1, TextComponent(text),
                color, align = Align.center)
    }

    private fun renderHUD(context: HudRenderContext) {
        // Reset the shader colour before drawing the overlays
        RenderSystem.m_157429_(1f, 1f, 1f, 1f)

        renderOverlays(context)
        context.renderRecentExpOverlay()
        context.renderSpellOverlays()
        context.renderCoinOverlay()
    }

    private fun renderOverlays(context: HudRenderContext) {
        val font = context.minecraft.f_91062_
        val poses = context.poses
        val player = context.player

        // i counts rows. A pinned slayer assignment takes offset 0 and bumps i, so the first
        // tracked skill then sits at 24; without one, it sits at 0.
        var i = 0
        player.rsmc.apply {
            slayer.pinnedAssignment?.let {
                it.render(player, poses, font, 0)
                i++
            }

            skills.trackedSkills.forEach {
                it.render(player, poses, font, i++ * 24)
            }
        }
    }

    private fun HudRenderContext.renderSelectedSpellOverlay(spellBook: SpellBookManager) {
        val spell = spellBook.selectedSpell ?: return

        val mainWindow = minecraft.m_91268_()

        val w = mainWindow.m_85445_()
        val h = mainWindow.m_85446_()
        // The selected spell's slot sits 176 pixels right of centre and 20 above the bottom.
        val x = (w / 2) + 92 + 84
        val y = h - 20

        renderSpell(poses, spell, x, y, 0x40000000)
    }

    /**
     * Draws an 18×18 background, then the spell inset by 1 pixel. A null spell leaves just the
     * empty background slot.
     */
    private fun renderSpell(poses: PoseStack, spell: MagicSpell?, x: Int, y: Int, bgColor: Int) {
        GuiUtils.drawGradientRect(poses.m_85850_().m_85861_(),
            0,
            x, y,
            x + 18, y + 18,
            bgColor, bgColor)
        spell?.render(poses, x + 1, y + 1)
    }

    /**
     * Public, and lays bound spells out three per row in 18-pixel cells. Index 4 lands at (startX
     * + 18, startY + 18). The entry at selectedSpellIndex gets the other background.
     */
    fun renderSpellBinds(poses: PoseStack, spellBook: SpellBookManager, startX: Int, startY: Int) {
        spellBook.boundSpells.forEachIndexed { i, spell ->
            val bgColor = if (i == spellBook.selectedSpellIndex) {
                0x4000FF00
            } else {
                0x40000000
            }
            // Three spells per row
            val x = startX + (i % 3) * 18
            val y = startY + (i / 3) * 18
            renderSpell(poses, spell, x, y, bgColor)
        }
    }

    private fun HudRenderContext.renderSpellSelectionOverlay(spellBook: SpellBookManager) {
        // The grid is drawn only while m_90857_ on InputEventHandler.vertScroll returns true.
        if (!InputEventHandler.vertScroll.m_90857_()) return

        val mainWindow = minecraft.m_91268_()

        val w = mainWindow.m_85445_()
        val h = mainWindow.m_85446_()
        // (w - 18) / 2 - 18 is about w / 2 - 27, half of the 54-pixel, three-cell grid, so three
        // columns and three rows sit centred.
        val startX = (w - 18) / 2 - 18
        val startY = (h - 18) / 2 - 18

        renderSpellBinds(poses, spellBook, startX, startY)
    }

    private fun HudRenderContext.renderSpellOverlays() {
        val spellBook = player.rsmc.spellBook
        renderSelectedSpellOverlay(spellBook)
        renderSpellSelectionOverlay(spellBook)
    }

    /**
     * The bar shows for up to 140 ticks of world time. The message is cleared once that is
     * exceeded, but the current frame still draws it.
     */
    private fun HudRenderContext.renderRecentExpOverlay() {
        val msg = player.rsmc.skills.lastExpMessage ?: return
        val elapsedTicks = player.f_19853_.m_46467_() - msg.startTime
        val ticksPerMessage = 140L
        if (elapsedTicks > ticksPerMessage) {
            player.rsmc.skills.lastExpMessage = null
        }
        val mainWindow = minecraft.m_91268_()

        val scaledWidth = mainWindow.m_85445_()

        val expBarLength = 182
        val left = scaledWidth / 2 - expBarLength / 2
        val top = 20

        RenderSystem.m_157456_(0, GuiComponent.f_93098_)
        GuiComponent.m_93133_(poses, left, top, 0f, 64f, expBarLength, 5, 256, 256)

        // Uses length + 1, so 0.5 of a level gives 91 pixels. Nothing is drawn for a zero fill.
        val expLength = ((expBarLength + 1) * msg.skill.levelPercentage).toInt()

        if (expLength > 0) GuiComponent.m_93133_(poses, left, top, 0f, 69f, expLength, 5, 256, 256)
        val currentLevel = msg.skill.currentLevel.toString()
        val nextLevel = (msg.skill.currentLevel + 1).toString()
        val fontRenderer = minecraft.f_91062_
        fontRenderer.m_92750_(poses, currentLevel, left.toFloat(),
                top + 6f, 0xFFFFFF)
        fontRenderer.m_92750_(poses, nextLevel, left.toFloat() + expBarLength - fontRenderer.m_92895_(nextLevel), top + 6f,
                0xFFFFFF)
        msg.skill.skillBase.render(poses, scaledWidth / 2 - 8, top + 6)
        // The gain text shows only during the first 60 ticks.
        if (elapsedTicks < 60L) {
            val exp = msg.exp
            // A negative amount shows just "-" with no number.
            val expText = if (exp < 0) "-" else "+${NumberUtils.roundToNearest(exp, 0.1)}"
            fontRenderer.m_92750_(poses, expText, (scaledWidth / 2 - fontRenderer.m_92895_(expText) / 2 + 40).toFloat(),
                    top + 7f,
                msg.skill.skillBase.colors.first)
        }
    }

    /**
     * Coins are drawn right-aligned 2 pixels from the right edge. A recent change is shown below
     * them for 3000 ms of wall-clock time, not world ticks.
     */
    private fun HudRenderContext.renderCoinOverlay() {
        val rsmc = player.rsmc

        val coins = rsmc.goldPieces

        val mainWindow = minecraft.m_91268_()
        val scaledWidth = mainWindow.m_85445_()
        val fontRenderer = minecraft.f_91062_

        val stringToDraw = TranslatableComponent("gui.trade.coins", coins.abbreviate())
        val coinsLeft = scaledWidth - fontRenderer.m_92852_(stringToDraw)
        RenderSystem.m_157429_(1f, 1f, 1f, 1f)
        fontRenderer.m_92889_(poses, stringToDraw, coinsLeft.toFloat() - 2, 2f, 0xDDDD00)

        val msg = rsmc.recentCoinMessage ?: return
        val diffMill = System.currentTimeMillis() - msg.startTime
        val messageTime = 3000L
        // The message is cleared once expired, but it is still drawn this frame.
        if (diffMill > messageTime) {
            rsmc.recentCoinMessage = null
        }
        // Sign and magnitude are built separately: -250 gives "-250" and 0 gives "+0".
        val text = "${if (msg.amount < 0) "-" else "+" }${abs(msg.amount)}"
        val coinsLeftAddition = scaledWidth - fontRenderer.m_92895_(text)
        fontRenderer.m_92883_(poses, text, coinsLeftAddition.toFloat() - 2, 12f, 0xDDDD00)
    }

    /**
     * Floors to one decimal step at each threshold, so 1_250_000 becomes about 1.2 with "m" and
     * 999 stays "999". Negative values are never abbreviated.
     */
    private fun Int.abbreviate(): String {
        return if (this >= 1_000_000_000) "${NumberUtils.floorToNearest(this / 1_000_000_000.0, 0.1)}b"
            else if (this >= 1_000_000) "${NumberUtils.floorToNearest(this / 1_000_000.0, 0.1)}m"
            else if (this >= 1_000) "${NumberUtils.floorToNearest(this / 1_000.0, 0.1)}k"
            else "$this"
    }

    /**
     * Holds the client, player and pose stack for one frame, passed to every renderer.
     */
    private data class HudRenderContext(
        val minecraft: Minecraft,
        val player: Player,
        val poses: PoseStack
    )
}
