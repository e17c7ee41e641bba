/*
 * A tooltip line that holds one chat component as its text.
 */
package com.teltavel.rsmc.screen.tooltip

import net.minecraft.network.chat.Component

class TooltipTextComponent(override val text: Component) : TooltipItem
