/*
 * Registers the built-in herblore ingredients, each as an item, a packed RGB colour and an effect
 * name, with fruits, crops and berries paired to effects by their position in the lists.
 */
package com.teltavel.rsmc.plugins.builtin.potions

import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.herblore.data.Ingredients
import java.awt.Color
import net.minecraft.world.item.Items

internal object BuiltinPotionsIngredients: (Ingredients, Map<String, Any>) -> Unit {
	override fun invoke(builtin: Ingredients, properties: Map<String, Any>) {
		builtin.add(ItemLibrary.emptyBirdNest.get(), Color.decode("#69492E").rgb, "growPlant")
		builtin.add(Items.f_42591_, Color.decode("#9D1E2D").rgb, "antipoison")

		// zip pairs by index and stops at the shorter side, so an item past the end of its effect
		// list gets no ingredient; fruit effects are skill names.
		ItemLibrary.Fruit.zip(arrayOf(Skills.COOKING, Skills.RANGED, Skills.FLETCHING, Skills.ATTACK, Skills.FARMING, Skills.FISHING, Skills.AGILITY, Skills.SLAYER).map { it.name }).forEach { (fruit, effect) ->
			builtin.add(fruit.harvest, fruit.color.primary, effect)
		}

		ItemLibrary.Crop.zip(listOf("plantCure", "crafting", "woodcutting", "smithing", "firemaking", "strength", "restoreStamina", "restorePrayer")).forEach { (crop, effect) ->
			builtin.add(crop.harvest, crop.color, effect)
		}

		ItemLibrary.Berry.zip(listOf("restoreHealth", "mining", "construction", "runecrafting", "defence", "hunter", "summoning", "magic", "thieving")).forEach { (berry, effect) ->
			builtin.add(berry.harvest, berry.color, effect)
		}
	}
}
