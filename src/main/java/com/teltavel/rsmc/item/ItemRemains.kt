package com.teltavel.rsmc.item

import com.teltavel.rsmc.RSMCConfig
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.skill.Skills
import net.minecraft.world.InteractionHand
import net.minecraft.world.InteractionResultHolder
import net.minecraft.world.entity.EntityType
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.Level

/**
 * Bones or ashes left by a creature: the tag keeps the Prayer experience they give when buried,
 * the creature and an optional tint.
 */
class ItemRemains(props: Properties) : Item(props) {
    fun getItem(experience: Double, type: EntityType<*>, color: Int? = null): ItemStack = stack.apply {
        val tag = m_41784_()
        tag.putDouble("experience", experience)
        tag.m_128359_("entity", type.registryName.toString())
        // Without a colour no "color" key is written, so it is absent rather than zero.
        if (color != null) tag.m_128405_("color", color)
    }

    /**
     * Buries one for its Prayer experience while the config allows it.
     */
    override fun m_7203_(world: Level, player: Player, hand: InteractionHand): InteractionResultHolder<ItemStack> {
        val stack = player.m_21120_(hand)
        // With the config off the use passes and nothing is buried.
        if (!RSMCConfig.rightClickToBuryBones.get()) return stack.pass
        // Only the server gives experience and shrinks the stack; both sides return success.
        if (!world.f_46443_) {
            // A stack made without getItem has no "experience" key and gives 0.
            player.rsmc.skills[Skills.PRAYER].addXP(stack.m_41784_().getDouble("experience"), player)
            stack.m_41774_(1)
        }
        return stack.success
    }
}
