/*
 * Plants a seed item as a farming crop when it is used on a block. Every check runs on both sides
 * in this order: main hand, a matching plant, the "seed" skill requirement, growth conditions at
 * the target position, and a cancellable PlantSeedEvent. Only after all of them pass does the
 * client return SUCCESS. The server then consumes the seed, completes the skill action, places the
 * plant block, initializes its farming block entity and applies compost held in the other hand.
 */
package com.teltavel.rsmc.item

import com.teltavel.rsmc.opposite
import com.teltavel.rsmc.block.tileentity.BlockEntityFarming
import com.teltavel.rsmc.event.skill.PlantSeedEvent
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.skill.action.SkillAction
import com.teltavel.rsmc.skill.action.SkillActions
import com.teltavel.rsmc.skill.farming.data.PlantDatas
import com.teltavel.rsmc.util.inventory.PlayerInventoryManager
import net.minecraft.Util
import net.minecraft.network.chat.TranslatableComponent
import net.minecraft.world.InteractionHand
import net.minecraft.world.InteractionResult
import net.minecraft.world.item.Item
import net.minecraft.world.item.context.UseOnContext
import net.minecraftforge.common.MinecraftForge

class ItemSeed(properties: Properties) : Item(properties) {

    /**
     * Looked up again on every access. It falls back to SkillAction.empty when no "seed" action
     * exists for this item, so checkAndNotify and onComplete are always callable.
     */
    private val plantAction get() = SkillActions.from("seed", this) ?: SkillAction.empty

    override fun m_6225_(context: UseOnContext): InteractionResult {
        if (context.m_43724_() != InteractionHand.MAIN_HAND) return InteractionResult.PASS
        val plant = PlantDatas.findMatchingPlant(this) ?: return InteractionResult.PASS
        val player = context.m_43723_() ?: return InteractionResult.PASS
        // Missing requirements give FAIL rather than PASS, so the use is treated as handled.
        if (!plantAction.checkAndNotify(player)) return InteractionResult.FAIL
        val world = context.m_43725_()
        val pos = context.m_8083_().m_7494_()

        if (!plant.canGrowHere(world, pos)) {
            // The condition message is sent only on the client side, while both sides return FAIL.
            if (world.f_46443_) player.m_6352_(TranslatableComponent("info.seed.current_conditions"), Util.f_137441_)
            return InteractionResult.FAIL
        }

        val stack = context.m_43722_()
        val event = PlantSeedEvent(player, world, pos, stack)
        // A cancelled event stops planting on both sides before anything is consumed or placed.
        if (MinecraftForge.EVENT_BUS.post(event)) return InteractionResult.FAIL

        // The client stops here, so the inventory, skill and world changes below happen only on
        // the server.
        if (world.f_46443_) return InteractionResult.SUCCESS

        val inv = PlayerInventoryManager(player)
        inv.consumeItem(this)
        plantAction.onComplete(player)

        // The safe cast skips init when the placed block has no BlockEntityFarming at that
        // position.
        world.m_7731_(pos, plant.block.m_49966_(), 2)
        (world.m_7702_(pos) as? BlockEntityFarming)?.init(player)

        // Compost held in the other hand is applied to the freshly planted crop
        val offhandStack = player.m_21120_(context.m_43724_().opposite)
        if (offhandStack.m_150930_(ItemLibrary.compostBucket.get())) {
            ItemCompostBucket.applyCompost(offhandStack, inv, world, pos)
        }

        return InteractionResult.SUCCESS
    }
}
