package com.teltavel.rsmc.skill.guide

import com.teltavel.rsmc.screen.tooltip.Tooltip
import com.teltavel.rsmc.screen.tooltip.TooltipTextComponent
import com.teltavel.rsmc.skill.SkillRequirements
import net.minecraft.network.chat.Component
import net.minecraft.network.chat.TextComponent
import net.minecraft.world.item.ItemStack
import org.jline.terminal.Size

/**
 * A recipe's guide: titled with its result, its tooltip gives [title] and then the [ingredients]
 * row by row in [shape] (the first choice of each; "-" for an empty place).
 */
class RecipeGuide(
    val ingredients: List<List<ItemStack>>,
    val shape: Size,
    title: List<Component>,
    val result: TitledIcon,
    requirements: SkillRequirements,
    category: String,
) : Guide(
    result.title,
    result,
    Tooltip((title + ingredients.chunked(shape.columns.coerceAtLeast(1)).map { row ->
        TextComponent(row.joinToString(" ") { choices -> choices.firstOrNull()?.takeIf { !it.m_41619_() }?.m_41786_()?.string ?: "-" })
    }).map(::TooltipTextComponent)),
    requirements,
    category,
    null,
)
