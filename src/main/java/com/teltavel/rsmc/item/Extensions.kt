package com.teltavel.rsmc.item

import com.teltavel.rsmc.plugins.json.common.ItemStackDef
import net.minecraft.network.chat.TranslatableComponent
import net.minecraft.resources.ResourceLocation
import net.minecraft.world.InteractionResultHolder
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.ItemLike
import net.minecraft.world.level.Level
import net.minecraftforge.common.util.LazyOptional

/**
 * A new stack of one.
 */
val ItemLike.stack: ItemStack get() = stack(1)

/**
 * A new stack of count, passed through block before it is returned.
 */
fun ItemLike.stack(count: Int = 1, block: ItemStack.() -> Unit = {}) = ItemStack(this, count).apply(block)

@JvmName("stackOf")
fun stack(item: ItemLike, count: Int) = item.stack(count)

@JvmName("getStackOf")
fun ItemLike.getStack(): ItemStack = stack(1)

@JvmName("newStack")
fun getStack(item: ItemLike): ItemStack = item.stack(1)

/**
 * count items split into stacks no larger than the item's maximum.
 */
fun ItemLike.getStacks(count: Int): List<ItemStack> = ItemStack(this).getStacks(count)

/**
 * count copies of this stack (tag included), split at the maximum stack size.
 */
fun ItemStack.getStacks(count: Int): List<ItemStack> {
    // At least 1 keeps the step positive, since a step of 0 throws. Count 100 with max 64 gives 64
    // and 36; count 0 or less gives no stacks.
    val max = m_41741_().coerceAtLeast(1)
    return (0 until count step max).map { m_41777_().apply { m_41764_(minOf(max, count - it)) } }
}

@JvmName("stacksOf")
fun getStacks(stack: ItemStack, count: Int) = stack.getStacks(count)

/**
 * An empty LazyOptional gives null.
 */
fun <T> LazyOptional<T>.orNull(): T? = resolve().orElse(null)

val ItemStack.success: InteractionResultHolder<ItemStack> get() = InteractionResultHolder.success(this)
val ItemStack.fail: InteractionResultHolder<ItemStack> get() = InteractionResultHolder.fail(this)
val ItemStack.pass: InteractionResultHolder<ItemStack> get() = InteractionResultHolder.pass(this)

/**
 * Sends the translated key to the player; only from the server, so it is shown once.
 */
fun Player.sendMessage(key: String, world: Level) {
    if (!world.f_46443_) m_6352_(TranslatableComponent(key), m_142081_())
}

fun ItemStack.toItemStackDef() = ItemStackDef(this)

/**
 * The share of the item's durability used up, 0.0 for items that cannot be damaged.
 */
fun ItemStack.getDamagePercent(): Double =
    if (m_41776_() <= 0) 0.0 else m_41773_().toDouble() / m_41776_()

/**
 * Resource units (bars, gems, leather) it takes to make an item, by registry name; filled by the
 * kits.
 */
val requiredResources = HashMap<ResourceLocation, Int>()

/**
 * Null for items no kit recorded.
 */
fun Item.getRequiredResources(): Int? = requiredResources[registryName]

@JvmName("requiredResourcesOf")
fun getRequiredResources(item: Item) = item.getRequiredResources()

/**
 * Coloured overlays an item can carry in its tag, e.g. the trim of a skill cape.
 */
enum class DecorationLayer { TRIM }

/**
 * The colour is stored under the layer's name, e.g. "TRIM", inside the "decoration" element.
 */
fun ItemStack.applyDecoration(layer: DecorationLayer, color: Int) =
    getOrCreateTagElement("decoration").m_128405_(layer.name, color)

/**
 * The stack's own value, read before the item's value.
 */
fun ItemStack.setValue(value: Int) = m_41784_().m_128405_("value", value)
