/*
 * Handles clicks on a rune altar that turn rune essence held by the player into runes of the
 * altar's RuneItemKit. A click with essence in either hand must pass the craftRune skill check. A
 * per-player cooldown and a cancellable BindEssenceEvent then decide whether the craft runs. The
 * event's essence cap and multiplier, together with the essence in the player's inventory, set how
 * much essence is consumed and how many runes are made. A RuneCraftEvent is posted before the
 * runes are added, and the cooldown is stored on the player under the single key lastRuneCraft, so
 * every altar of this class shares it.
 */
package com.teltavel.rsmc.block

import com.teltavel.rsmc.data.getCooldown
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.data.setCooldown
import com.teltavel.rsmc.event.post
import com.teltavel.rsmc.event.skill.BindEssenceEvent
import com.teltavel.rsmc.event.skill.RuneCraftEvent
import com.teltavel.rsmc.item.getStacks
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.kit.RuneItemKit
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.action.SkillAction
import com.teltavel.rsmc.skill.action.SkillActions
import com.teltavel.rsmc.util.inventory.PlayerInventoryManager

import net.minecraft.core.BlockPos
import net.minecraft.world.InteractionHand
import net.minecraft.world.InteractionResult
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.BlockGetter
import net.minecraft.world.level.Level
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.state.BlockBehaviour
import net.minecraft.world.level.block.state.BlockState
import net.minecraft.world.phys.BlockHitResult
import net.minecraft.world.phys.shapes.CollisionContext
import net.minecraft.world.phys.shapes.Shapes
import net.minecraft.world.phys.shapes.VoxelShape
import net.minecraftforge.common.MinecraftForge
import kotlin.math.floor
import kotlin.math.min

class BlockRuneAltar(properties: BlockBehaviour.Properties, private val runeKit: RuneItemKit) : Block(properties)  {

    /**
     * Looked up again on each access; an empty action is used when no craftRune action exists for
     * this block.
     */
    private val craftAction: SkillAction
        get() = SkillActions.from("craftRune", this) ?: SkillAction.empty

    /**
     * Its requirements feed getBaseMultiplier; an empty action there leaves the multiplier at 1.0.
     */
    private val multipleRequirement: SkillAction
        get() = SkillActions.from("multipleRune", this) ?: SkillAction.empty


    /**
     * Returns the same box for every state and position, ignoring the collision context.
     */
    override fun m_5940_(
        state: BlockState, world: BlockGetter, pos: BlockPos, context: CollisionContext
    ): VoxelShape {
        return SHAPE
    }

    override fun m_6227_(
        state: BlockState, world: Level, pos: BlockPos, player: Player, hand: InteractionHand, hit: BlockHitResult
    ): InteractionResult {
        // Only the main-hand call is handled, so one click acts once even though getActiveEssence
        // also accepts essence in the off hand.
        if (hand != InteractionHand.MAIN_HAND) return InteractionResult.PASS
        val stack = getActiveEssence(player)
        // If neither hand holds essence, getActiveEssence returns the main-hand stack, this test
        // fails and the click passes.
        if(stack.m_41720_() === ItemLibrary.runeEssence.get()) {
            return craftRunes(world, player)
        }
        return InteractionResult.PASS
    }

    /**
     * Gets the active essence from the players hand
     */
    private fun getActiveEssence(player: Player): ItemStack {
        // If the main hand is the essence, use this
        val main = player.m_21205_()
        if (main.m_41720_() === ItemLibrary.runeEssence.get()) return main

        // If the off hand is the essence, use this
        val off = player.m_21206_()
        if (off.m_41720_() === ItemLibrary.runeEssence.get()) return off

        // Use the main hand in case something odd happens
        return main
    }

    /**
     * Gets the base multiplier required to calculate how many runes can be crafted
     */
    private fun getBaseMultiplier(player: Player): Double {
        // Averages, over all requirements, the player's level divided by the required level plus
        // one, with the remainder counted at half weight; level 30 against a requirement of 11
        // gives whole 3 and fraction 8 / 11 / 2 ≈ 0.36, so about 3.36.
        return multipleRequirement.requirements.takeIf { it.isNotEmpty() }?.run {
            sumOf {
                val level = it.getLevel(player)
                val whole = floor(level / it.level.toDouble()).toInt() + 1
                val fraction = (level % it.level).toDouble() / it.level / 2.0
                whole + fraction
            } / count()
        } ?: 1.0
    }

    /**
     * Gets the amount of runes that can be crafted
     */
    private fun getAmountOfRunes(essence: Int, multiplier: Double): Int {
        // Truncates toward zero, so 10 essence at a multiplier of 3.36 gives 33 runes.
        return (essence * multiplier).toInt()
    }

    /**
     * Crafts the rune objects
     */
    private fun craftRunes(world: Level, player: Player): InteractionResult {
        // A failed skill check returns FAIL and leaves the inventory and cooldown untouched.
        if (!craftAction.checkAndNotify(player))
            return InteractionResult.FAIL

        // When this level flag is set the click reports SUCCESS without any inventory, cooldown or
        // event work; the rest runs only when it is false.
        if (world.f_46443_) return InteractionResult.SUCCESS

        val inv = PlayerInventoryManager(player)
        val skill = player.rsmc.skills[Skills.RUNECRAFTING]
        // The essence cap grows by 2 for each 10 levels above 10 and stops at 32; level 35 gives
        // (25 / 10 + 1) * 2 + 4 = 10, levels 1 to 19 give 6 because integer division truncates
        // toward zero, and level 140 first reaches 32.
        val amount = min(((skill.effectiveLevel - 10) / 10 + 1) * 2 + 4, 32)

        // The bind event only fires once the cooldown has passed, and starts a new cooldown if not cancelled
        val now = player.f_19853_.m_46467_()
        // A stored cooldown later than the current game time skips the event entirely and fails
        // the click.
        val event = if (player.getCooldown("lastRuneCraft") > now) {
            null
        } else {
            val bindEvent = BindEssenceEvent(player, runeKit, amount, getBaseMultiplier(player), skill.getCooldown(80L))
            // A cancelled event fails the click without setting a new cooldown; otherwise the
            // cooldown restarts from now using the event's cooldown value.
            if (MinecraftForge.EVENT_BUS.post(bindEvent)) {
                null
            } else {
                player.setCooldown("lastRuneCraft", now + bindEvent.cooldown)
                bindEvent
            }
        } ?: return InteractionResult.FAIL

        val essence = ItemLibrary.runeEssence.get()

        // essenceUsed is how much they actually crafted
        val essenceUsed = min(inv.getCount { it.m_41720_() === essence }, event.essenceUsed)

        // Uses the multiplier read from the posted event, not the value computed before posting.
        val runeAmount = getAmountOfRunes(essenceUsed, event.multiplier)

        // Consume the amount there crafted
        craftAction.onComplete(player, essenceUsed)
        // Removes the same count of essence that the rune amount was based on.
        inv.consumeItem(essenceUsed) { it.m_41720_() === essence }

        // The rune count handed out is read back from this event after posting, so its
        // amountCrafted is what reaches the inventory.
        val craftEvent = RuneCraftEvent(player, runeKit, essenceUsed, runeAmount).apply { post() }
        runeKit.rune.getStacks(craftEvent.amountCrafted).forEach(inv::addItem)
        return InteractionResult.SUCCESS
    }

    companion object {
        /**
         * A 2 by 1 by 2 box centred on the block, reaching half a block past each horizontal side.
         */
        private val SHAPE = Shapes.m_83048_(-0.5, 0.0, -0.5, 1.5, 1.0, 1.5)
    }
}
