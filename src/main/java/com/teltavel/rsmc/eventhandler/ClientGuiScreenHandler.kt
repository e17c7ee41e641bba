/*
 * Adds two buttons to the pause screen each time it finishes initialising. One opens an external
 * downloads page and the other opens the drop table guide screen. initGui only runs once this
 * object is registered on the Forge event bus.
 */
package com.teltavel.rsmc.eventhandler

import com.teltavel.rsmc.droptable.guide.ScreenDropTableGuide
import java.net.URL
import net.minecraft.Util
import net.minecraft.client.Minecraft
import net.minecraft.client.gui.components.Button
import net.minecraft.client.gui.screens.PauseScreen
import net.minecraft.network.chat.TranslatableComponent
import net.minecraftforge.client.event.ScreenEvent
import net.minecraftforge.eventbus.api.SubscribeEvent

object ClientGuiScreenHandler {

    /**
     * This string becomes a URL only when the downloads button is clicked, so a malformed value
     * fails at click time rather than at screen init.
     */
    private const val DROPBOX_PATH = "https://downloads.example/plugins"

    @SubscribeEvent
    fun initGui(event: ScreenEvent.InitScreenEvent.Post) {
        val screen = event.screen

        // Every other screen is left untouched.
        if (screen !is PauseScreen) {
            return
        }

        // Opens the plugin download folder in the system browser
        val pluginDownloads = Button(screen.f_96543_ / 2 + 106, screen.f_96544_ / 4 + 80, 102, 20, TranslatableComponent("gui.button.plugins.downloads")) {
            Util.m_137581_().m_137650_(URL(DROPBOX_PATH))
        }
        event.addListener(pluginDownloads)

        // This button sits in the same column as the downloads button but 24 units higher (56
        // versus 80). The 20-unit-tall buttons therefore end up with a 4-unit gap between them.
        val openTables = Button(screen.f_96543_ / 2 + 106, screen.f_96544_ / 4 + 56, 102, 20, TranslatableComponent("gui.drop_tables")) {
            Minecraft.m_91087_().m_91152_(ScreenDropTableGuide(TranslatableComponent("gui.drop_tables")))
        }
        event.addListener(openTables)
    }

}
