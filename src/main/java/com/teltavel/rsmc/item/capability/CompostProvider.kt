/*
 * Holds an item's compost capability, each provider starting from a new CompostData.
 */
package com.teltavel.rsmc.item.capability

import com.teltavel.rsmc.capability.Capabilities
import com.teltavel.rsmc.capability.ValueProvider

class CompostProvider : ValueProvider<CompostData>({ Capabilities.compost.capability }, CompostData())
