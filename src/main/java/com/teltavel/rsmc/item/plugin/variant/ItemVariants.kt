/*
 * Holds ItemVariant stacks by string name, filled from ItemVariant.Def entries under "variants".
 */
package com.teltavel.rsmc.item.plugin.variant

import com.teltavel.rsmc.plugins.api.data.StringValueDataManager

object ItemVariants : StringValueDataManager<ItemVariant>("variants", ItemVariant.Def::class)
