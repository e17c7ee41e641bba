package com.teltavel.rsmc.item

import com.teltavel.rsmc.droptable.DropTableContext
import com.teltavel.rsmc.recipe.fishing.FishingRecipes
import com.teltavel.rsmc.skill.applyAll
import com.teltavel.rsmc.skill.canAccess
import com.teltavel.rsmc.util.WeightedObject
import net.minecraft.world.InteractionResult
import net.minecraft.world.item.Item
import net.minecraft.world.item.context.UseOnContext

/**
 * A fishing tool; FishingRecipes match fish to the tool used.
 */
class ItemFishingBase(props: Properties) : Item(props) {
    /**
     * Used on water: of the catches of this tool, that water and its biome whose requirements the
     * player meets, one is picked by weight and given with its experience.
     */
    override fun m_6225_(context: UseOnContext): InteractionResult {
        val player = context.m_43723_() ?: return InteractionResult.PASS
        val level = context.m_43725_()
        val pos = context.m_8083_()
        val source = level.m_8055_(pos).m_60734_()
        val biome = level.getBiome(pos)
        val dropContext = DropTableContext.create(player, null, level.random)
        // Every condition must hold: this tool, the used block as source, a listed biome, met
        // requirements and a drop valid here.
        val catches = FishingRecipes.filter {
            it.tool == this && it.source == source && it.biomes.contains(biome) && it.requirements.canAccess(player) && it.drop.isValid(dropContext)
        }
        // Nothing catchable passes on both sides, so the use falls through to other handling.
        if (catches.isEmpty()) return InteractionResult.PASS
        // The client only reports success; the pick and the rewards happen on the server.
        if (level.f_46443_) return InteractionResult.SUCCESS
        // The pick uses the level's random; a null pick passes without reward.
        val catch = WeightedObject.pick(catches.map { WeightedObject(it.weight, it) }, level.random) ?: return InteractionResult.PASS
        catch.drop.getResult(dropContext).items.forEach { player.m_36356_(it) }
        catch.requirements.applyAll(player)
        return InteractionResult.SUCCESS
    }
}
