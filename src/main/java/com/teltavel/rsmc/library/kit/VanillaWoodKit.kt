package com.teltavel.rsmc.library.kit

import net.minecraft.world.level.block.Block

/**
 * A vanilla tree, so recipes can take its log and planks beside the mod's woods.
 */
class VanillaWoodKit(val materialName: String, val log: Block, val planks: Block)
