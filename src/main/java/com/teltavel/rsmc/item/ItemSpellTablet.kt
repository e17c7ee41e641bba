/*
 * Turns one item into a tablet for any spell by storing the spell's name under the "spell" tag
 * key. getSpell resolves that name through MagicSpells, and the lookup drives the attack time, the
 * use action, the tooltip and the display name. The creative tab gets one tablet per spell flagged
 * hasTablet. Using a tablet casts through MagicUtils.useSpellTablet and consumes one item only
 * when that call reports success.
 */
package com.teltavel.rsmc.item

import com.teltavel.rsmc.magic.spell.MagicSpell
import com.teltavel.rsmc.magic.spell.MagicSpells
import com.teltavel.rsmc.magic.spell.MagicUtils
import com.teltavel.rsmc.util.inventory.PlayerInventoryManager
import net.minecraft.ChatFormatting
import net.minecraft.client.Minecraft
import net.minecraft.core.NonNullList
import net.minecraft.network.chat.Component
import net.minecraft.network.chat.Style
import net.minecraft.network.chat.TextComponent
import net.minecraft.network.chat.TranslatableComponent
import net.minecraft.world.InteractionHand
import net.minecraft.world.InteractionResultHolder
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.CreativeModeTab
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack
import net.minecraft.world.item.TooltipFlag
import net.minecraft.world.level.Level
import net.minecraftforge.api.distmarker.Dist
import net.minecraftforge.api.distmarker.OnlyIn

class ItemSpellTablet(properties: Properties) : Item(properties), RightClickAttackProvider {

    companion object {

        /**
         * Returns null when the stack has no tag, no "spell" entry or no registered spell by that
         * name.
         */
        fun getSpell(stack: ItemStack): MagicSpell? = stack.m_41783_()?.m_128461_("spell")?.let(MagicSpells::get)
    }

    /**
     * Any missing step along the tag, key and spell path gives a delay of 0. Otherwise the spell's
     * globalDelay is returned.
     */
    override fun getAttackTime(stack: ItemStack): Long {
        val tag = stack.m_41783_() ?: return 0L
        val spellKey = tag.m_128461_("spell") ?: return 0L
        val spell = MagicSpells.get(spellKey) ?: return 0L
        return spell.globalDelay
    }

    override fun m_6787_(group: CreativeModeTab, items: NonNullList<ItemStack>) {
        // Adds nothing unless this item belongs to the requested group.
        if (!m_41389_(group)) return
        MagicSpells.allItems
            .filter { it.hasTablet }
            .map(this::makeTablet)
            .forEach(items::add)
    }

    override fun m_7203_(
        world: Level,
        player: Player,
        hand: InteractionHand
    ): InteractionResultHolder<ItemStack>
    {
        val stack = player.m_21120_(hand)
        // A null spell is still passed to useSpellTablet. Whenever that call returns false, the
        // use passes and no item is consumed.
        if(!MagicUtils.useSpellTablet(player, getSpell(stack))) return stack.pass
        PlayerInventoryManager(player).consumeItem(stack, 1)
        return stack.success
    }

    @OnlyIn(Dist.CLIENT)
    override fun m_7373_(
        stack: ItemStack,
        world: Level?,
        tooltip: MutableList<Component>,
        flagIn: TooltipFlag
    )
    {
        val spell = getSpell(stack) ?: return

        // The description is appended to an empty component, so the blue formatting applies to the
        // whole text.
        val desc = TextComponent("").m_7220_(spell.description).m_130940_(ChatFormatting.BLUE)

        val font = Minecraft.m_91087_().f_91062_
        // The description is wrapped to a width of 150, and each wrapped line becomes a separate
        // tooltip line.
        val list = font.m_92865_().m_92414_(desc, 150, Style.f_131099_)
        val split = list.map { TextComponent(it.string) }

        tooltip.addAll(split)
    }

    override fun m_7626_(stack: ItemStack): Component {
        val spell = getSpell(stack) ?: return super.m_7626_(stack)
        // The item's description id is used as a translation key, with the spell's display name as
        // its argument.
        return TranslatableComponent(m_5671_(stack), spell.displayName)
    }

    /**
     * Stores the spell's name under "spell", the key that getSpell and getAttackTime read back.
     */
    fun makeTablet(spell: MagicSpell) = stack.apply { m_41784_().m_128359_("spell", spell.name) }
}
