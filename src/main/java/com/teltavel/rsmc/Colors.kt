package com.teltavel.rsmc

/**
 * Every colour is opaque ARGB, so it can be used directly as a fill colour.
 */
object Colors {
    /**
     * Each tone is made opaque when the shade is built, so callers pass plain RGB.
     */
    class Shade(base: Int, light: Int, dark: Int) {
        val base = opaque(base)
        val light = opaque(light)
        val dark = opaque(dark)
    }

    val blue = Shade(0x3F76E4, 0x7FA8FF, 0x1F3B72)
    val green = Shade(0x3FA03F, 0x7FE07F, 0x1F501F)
    val yellow = Shade(0xE0C030, 0xFFE97F, 0x7F6A10)
    val cookedFood = opaque(0x8B5A2B)

    object Liquid {
        // Same value as blue.base.
        val water = opaque(0x3F76E4)
    }

    object Leather {
        val polar = opaque(0xE8E8E0)
    }

    object Plant {
        val diseased = opaque(0x6B5A2E)
    }

    /**
     * Each skill's pair: first the main colour, second the secondary one. Prayer's first is used
     * while a prayer is active.
     */
    object Skill {
        val attack = pair(0x9B2C2C, 0x4D1616)
        val defence = pair(0x4F6FB0, 0x273758)
        val strength = pair(0x2C8B4F, 0x164527)
        val constitution = pair(0xC83C3C, 0x641E1E)
        val ranged = pair(0x5E8C2E, 0x2F4617)
        val prayer = pair(0xE6E6A0, 0x737350)
        val magic = pair(0x5050C8, 0x282864)
        val cooking = pair(0x8C3CA0, 0x461E50)
        val woodcutting = pair(0x6E8C3C, 0x37461E)
        val fletching = pair(0x2E8C8C, 0x174646)
        val fishing = pair(0x5A8CC8, 0x2D4664)
        val firemaking = pair(0xE6781E, 0x733C0F)
        val crafting = pair(0xA07850, 0x503C28)
        val smithing = pair(0x787878, 0x3C3C3C)
        val mining = pair(0x5A6E78, 0x2D373C)
        val herblore = pair(0x3CA03C, 0x1E501E)
        val agility = pair(0x3C3C8C, 0x1E1E46)
        val thieving = pair(0x8C3C8C, 0x461E46)
        val slayer = pair(0x3C3C3C, 0x1E1E1E)
        val farming = pair(0x3C8C28, 0x1E4614)
        val runecrafting = pair(0xC8C8A0, 0x646450)
        val hunter = pair(0x8C7850, 0x463C28)
        val construction = pair(0xB4A078, 0x5A503C)
        val summoning = pair(0xDCDCDC, 0x6E6E6E)

        /**
         * The order matters: pick() returns first for true, so the main colour must come first.
         */
        private fun pair(first: Int, second: Int) = opaque(first) to opaque(second)
    }

    /**
     * Sets the alpha byte to FF and keeps the RGB bits. For example, 0x3F76E4 becomes 0xFF3F76E4.
     */
    private fun opaque(rgb: Int) = rgb or 0xFF000000.toInt()
}

/**
 * Parses a hex colour such as "#3F76E4" or "3F76E4".
 */
fun String.getRgb(): Int = removePrefix("#").toInt(16)
