/*
 * Data manager named construction that is keyed by item. addConstruction stores ConstructionData
 * for a block against the item returned by the block's m_5456_.
 */
package com.teltavel.rsmc.skill.construction

import com.teltavel.rsmc.plugins.api.data.ItemValueDataManager
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.Skills

import net.minecraft.world.level.block.Block

object Constructions : ItemValueDataManager<ConstructionData>("construction", ConstructionData.Def::class) {

    /**
     * Level and exp become a Construction skill requirement. The category gets a prefix, so walls
     * gives guide.construction.category.walls. craftTime defaults to 10.
     */
    fun Block.addConstruction(level: Int, exp: Double, category: String, nailPower: Int, prefab: Boolean, craftTime: Int = 10) {
        val item = m_5456_()
        set(item, ConstructionData(
            SkillRequirements()
                .require(Skills.CONSTRUCTION, level, exp),
            nailPower,
            prefab,
            craftTime,
            "guide.construction.category.$category",
            item
        ))
    }

}
