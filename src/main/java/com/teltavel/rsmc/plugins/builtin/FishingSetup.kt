/*
 * Fills the builtin fishing recipe table by assigning string keys into the FishingRecipes passed
 * in. It adds a fixed set of ocean catches (seaweed, two leather items and a casket), then no-item
 * catches for each tool and biome group, then one recipe for each entry in ItemLibrary.Fish. Every
 * catch that yields an item gets drop scripts that start with a SkillRequired built from the same
 * requirements object the recipe carries. The object is itself a function of a recipe table and a
 * property map, so it can be passed wherever such a setup function is expected.
 */
package com.teltavel.rsmc.plugins.builtin

import com.teltavel.rsmc.droptable.EMPTY_DROP
import com.teltavel.rsmc.droptable.drops
import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.recipe.fishing.FishingBiomeGroup
import com.teltavel.rsmc.recipe.fishing.FishingRecipe
import com.teltavel.rsmc.recipe.fishing.FishingRecipes
import com.teltavel.rsmc.skill.SkillData
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.Skills
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.block.Blocks

internal object FishingSetup : (FishingRecipes, Map<String, Any>) -> Unit {
    override fun invoke(builtin: FishingRecipes, properties: Map<String, Any>) {
        // Fishing level 0 with 1.0 experience, going by the loop below, where the same call takes
        // fish.level and fish.experience. Seaweed and both leather items share this one object.
        val req1exp = SkillRequirements().require(Skills.FISHING, 0, 1.0)

        val seaweed = ItemLibrary.seaweed.harvest.stack
        // Seaweed is the only drop that passes the numbers 1 and 3 to drops; all the others pass
        // only scripts and leave the rest at their defaults.
        builtin["seaweed"] = FishingRecipe(
            1f,
            2f,
            ItemLibrary.bigFishingNet.get(),
            Blocks.f_49990_,
            FishingBiomeGroup.availableInOceans,
            seaweed,
            req1exp,
            seaweed.drops(
                1,
                3,
                listOf(SkillRequired(req1exp))
            )
        )

        // The boots and the vambrace below add a SkillRemove holding a fishing SkillData of 50
        // after the SkillRequired check. They also pass 0f where the other catches pass a nonzero
        // second number.
        val boots = ItemLibrary.Leather.common.boots.stack
        builtin["leatherBoots"] = FishingRecipe(
            1f,
            0f,
            ItemLibrary.bigFishingNet.get(),
            Blocks.f_49990_,
            FishingBiomeGroup.availableInOceans,
            boots,
            req1exp,
            boots.drops(
                scripts = listOf(
                    SkillRequired(req1exp),
                    SkillRemove(SkillRequirements(listOf(SkillData(Skills.FISHING, 50))))
                )
            )
        )

        val vambrace = ItemLibrary.Leather.common.vambrace.stack
        builtin["leatherVambrace"] = FishingRecipe(
            1f,
            0f,
            ItemLibrary.bigFishingNet.get(),
            Blocks.f_49990_,
            FishingBiomeGroup.availableInOceans,
            vambrace,
            req1exp,
            vambrace.drops(
                scripts = listOf(
                    SkillRequired(req1exp),
                    SkillRemove(SkillRequirements(listOf(SkillData(Skills.FISHING, 50))))
                )
            )
        )

        // The casket stack is built with CasketStackFunction as its block argument and needs
        // fishing level 15 for 50.0 experience. Its .05f sits where fish recipes put fish.weight,
        // against 1f for the other fixed catches.
        val casket = ItemLibrary.casket.get().stack(block = CasketStackFunction)
        val casketSkills = SkillRequirements().require(Skills.FISHING, 15, 50.0)
        builtin["casket"] = FishingRecipe(
            .05f,
            .25f,
            ItemLibrary.bigFishingNet.get(),
            Blocks.f_49990_,
            FishingBiomeGroup.availableInOceans,
            casket,
            casketSkills,
            casket.drops(
                scripts = listOf(
                    SkillRequired(casketSkills)
                )
            )
        )

        // Catches that yield nothing, one per tool and water type
        builtin["emptySmallNet"] = FishingRecipe(
            1f,
            0.5f,
            ItemLibrary.smallFishingNet.get(),
            Blocks.f_49990_,
            FishingBiomeGroup.availableInOceans,
            ItemStack.f_41583_,
            SkillRequirements(),
            EMPTY_DROP
        )

        builtin["emptyHarpoon"] = FishingRecipe(
            1f,
            0.5f,
            ItemLibrary.fishingHarpoon.get(),
            Blocks.f_49990_,
            FishingBiomeGroup.availableInOceans,
            ItemStack.f_41583_,
            SkillRequirements(),
            EMPTY_DROP
        )

        builtin["emptyCageOcean"] = FishingRecipe(
            1f,
            0.5f,
            ItemLibrary.fishingCage.get(),
            Blocks.f_49990_,
            FishingBiomeGroup.availableInOceans,
            ItemStack.f_41583_,
            SkillRequirements(),
            EMPTY_DROP
        )

        // The cage gets one no-item entry for the availableInOceans group and one for
        // unavailableInOceans, so it has an empty catch on either side.
        builtin["emptyCageNotOcean"] = FishingRecipe(
            1f,
            0.5f,
            ItemLibrary.fishingCage.get(),
            Blocks.f_49990_,
            FishingBiomeGroup.unavailableInOceans,
            ItemStack.f_41583_,
            SkillRequirements(),
            EMPTY_DROP
        )

        builtin["emptyBaitRodOcean"] = FishingRecipe(
            1f,
            0.5f,
            ItemLibrary.baitFishingRod.get(),
            Blocks.f_49990_,
            FishingBiomeGroup.availableInOceans,
            ItemStack.f_41583_,
            SkillRequirements(),
            EMPTY_DROP
        )

        // The bait rod has empty entries for both oceans and rivers, while the lure rod below has
        // one only for rivers.
        builtin["emptyBaitRodRiver"] = FishingRecipe(
            1f,
            0.5f,
            ItemLibrary.baitFishingRod.get(),
            Blocks.f_49990_,
            FishingBiomeGroup.availableInRivers,
            ItemStack.f_41583_,
            SkillRequirements(),
            EMPTY_DROP
        )

        builtin["emptyLureRodRiver"] = FishingRecipe(
            1f,
            0.5f,
            ItemLibrary.lureFishingRod.get(),
            Blocks.f_49990_,
            FishingBiomeGroup.availableInRivers,
            ItemStack.f_41583_,
            SkillRequirements(),
            EMPTY_DROP
        )

        // Runs after all fixed entries and keys each recipe by materialName. Each fish supplies
        // its own tool, source block, biome group, level and experience, with 4f as the second
        // number for every fish.
        for (fish in ItemLibrary.Fish) {
            // A new requirements object is made for each fish and reused for both the recipe and
            // its SkillRequired drop script.
            val skills = SkillRequirements().require(Skills.FISHING, fish.level, fish.experience)
            builtin[fish.materialName] = FishingRecipe(
                fish.weight,
                4f,
                fish.tool.get(),
                fish.source,
                fish.biomeGroup,
                fish.raw.stack,
                skills,
                fish.raw.stack.drops(
                    scripts = listOf(
                        SkillRequired(skills)
                    )
                )
            )
        }
    }
}
