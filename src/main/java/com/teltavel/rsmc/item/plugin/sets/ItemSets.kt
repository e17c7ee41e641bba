/*
 * Holds ItemSet values by string name, filled from ItemSet.Def entries under "sets".
 */
package com.teltavel.rsmc.item.plugin.sets

import com.teltavel.rsmc.plugins.api.data.StringValueDataManager

object ItemSets : StringValueDataManager<ItemSet>("sets", ItemSet.Def::class)
