package com.teltavel.rsmc.eventhandler

import com.teltavel.rsmc.screen.skills.ScreenSkills
import net.minecraft.client.KeyMapping
import net.minecraft.client.Minecraft
import net.minecraftforge.client.ClientRegistry
import net.minecraftforge.client.event.InputEvent
import net.minecraftforge.eventbus.api.SubscribeEvent

/**
 * The mod's key bindings: [vertScroll] shows the spell grid while held, [openSkills] opens the
 * skills screen.
 */
object InputEventHandler {
    private const val CATEGORY = "key.categories.rsmc"

    /**
     * The numbers are GLFW key codes, defaults players can rebind.
     */
    val vertScroll = KeyMapping("key.rsmc.vert_scroll", 342, CATEGORY) // left alt
    val openSkills = KeyMapping("key.rsmc.skills", 75, CATEGORY) // K

    /**
     * Registers both bindings; they appear in the controls screen only after this runs.
     */
    fun setup() {
        ClientRegistry.registerKeyBinding(vertScroll)
        ClientRegistry.registerKeyBinding(openSkills)
    }

    @SubscribeEvent
    fun onKeyInput(event: InputEvent.KeyInputEvent) {
        val minecraft = Minecraft.m_91087_()
        if (openSkills.m_90859_() && minecraft.f_91074_ != null) minecraft.m_91152_(ScreenSkills())
    }
}
