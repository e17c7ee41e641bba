/*
 * Guide icon that draws an item stack with the client's item renderer and overlays the stack's
 * m_41613_ value as text.
 */
package com.teltavel.rsmc.skill.guide.icon

import com.mojang.blaze3d.vertex.PoseStack

import net.minecraft.client.Minecraft
import net.minecraft.world.item.ItemStack
import net.minecraftforge.client.RenderProperties

class ItemStackGuideIcon(val stack: ItemStack) : GuideIcon {

    override fun render(poses: PoseStack, x: Int, y: Int) {
        val itemRenderer = Minecraft.m_91087_().m_91291_()
        itemRenderer.m_115123_(stack, x, y)
        val num = stack.m_41613_()

        // A value of 1 or below draws the bare item with no number.
        if(num <= 1) return

        // Uses the stack's own font from its render properties and falls back to the client's
        // f_91062_ when that is null.
        val font = RenderProperties.get(stack).getFont(stack) ?: Minecraft.m_91087_().f_91062_

        itemRenderer.m_115174_(
            font,
            stack,
            x,
            y,
            num.toString()
        )
    }

}
