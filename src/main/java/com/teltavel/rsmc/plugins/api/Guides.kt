package com.teltavel.rsmc.plugins.api

import com.teltavel.rsmc.skill.guide.Guide

/**
 * Files the guide under every skill it requires; null is ignored.
 */
fun addGuide(guide: Guide?) {
    guide?.requirements?.forEach { it.skillBase.skillGuide.add(guide) }
}

/**
 * Takes the guide off every skill it requires now; null is ignored.
 */
fun removeGuide(guide: Guide?) {
    guide?.requirements?.forEach { it.skillBase.skillGuide.remove(guide) }
}
