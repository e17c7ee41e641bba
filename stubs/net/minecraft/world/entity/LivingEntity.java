// Stand-in for Minecraft's LivingEntity: only what this mod calls.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.NonNullList;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingDropsEvent;

public class LivingEntity extends Entity {
    private final NonNullList<ItemStack> handItems = NonNullList.withSize(2, ItemStack.EMPTY);
    private final NonNullList<ItemStack> armorItems = NonNullList.withSize(4, ItemStack.EMPTY);
    private float health = 20f, maxHealth = 20f;
    /** Hits taken (hurt), in order; broken items reported through m_21190_ (broadcastBreakEvent). */
    public final List<DamageSource> damageTaken = new ArrayList<>();
    public final List<InteractionHand> brokenInHand = new ArrayList<>();

    public LivingEntity(EntityType<? extends LivingEntity> type, Level level) { super(type, level); }

    /** Active effects, by effect; the value is the remaining duration in ticks. */
    public final java.util.Map<net.minecraft.world.effect.MobEffect, Integer> effects = new java.util.HashMap<>();
    /**
     * This only drops the map entry; Minecraft also runs the effect's removal hook, and Forge's
     * PotionRemoveEvent can cancel it.
     */
    public boolean removeEffect(net.minecraft.world.effect.MobEffect effect) { return effects.remove(effect) != null; }

    public float getHealth() { return health; }
    public void setHealth(float health) { this.health = Math.max(0f, Math.min(health, maxHealth)); }
    public float getMaxHealth() { return maxHealth; }
    public void setMaxHealth(float maxHealth) { this.maxHealth = maxHealth; }
    public boolean isDeadOrDying() { return health <= 0f; }
    @Override public boolean isAlive() { return super.isAlive() && health > 0f; }

    public ItemStack m_6844_(EquipmentSlot slot) {
        return slot.getType() == EquipmentSlot.Type.HAND ? handItems.get(slot.getIndex()) : armorItems.get(slot.getIndex());
    }
    public void m_8061_(EquipmentSlot slot, ItemStack stack) {
        if (slot.getType() == EquipmentSlot.Type.HAND) handItems.set(slot.getIndex(), stack); else armorItems.set(slot.getIndex(), stack);
    }
    private static EquipmentSlot slotOf(InteractionHand hand) { return hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND; }
    public ItemStack m_21120_(InteractionHand hand) { return m_6844_(slotOf(hand)); }
    public void m_21008_(InteractionHand hand, ItemStack stack) { m_8061_(slotOf(hand), stack); }
    public ItemStack m_21205_() { return m_6844_(EquipmentSlot.MAINHAND); }
    public ItemStack m_21206_() { return m_6844_(EquipmentSlot.OFFHAND); }
    /**
     * This records the hand; Minecraft sends a break event to clients.
     */
    public void m_21190_(InteractionHand hand) { brokenInHand.add(hand); }

    /** Posts LivingAttackEvent first, as Forge does; then applies the damage unless still invulnerable from an earlier hit (invulnerableTime above 10). */
    public boolean m_6469_(DamageSource source, float amount) {
        if (MinecraftForge.EVENT_BUS.post(new LivingAttackEvent(this, source, amount))) return false;
        if (f_19853_ != null && f_19853_.f_46443_) return false;
        // Any hit during invulnerability is refused; Minecraft still applies how far a harder hit
        // exceeds the last one.
        if (isDeadOrDying() || f_19802_ > 10) return false;
        damageTaken.add(source);
        f_19802_ = 20;
        // The full amount is applied, with no armour or effect reduction and no LivingHurtEvent.
        setHealth(health - amount);
        if (isDeadOrDying()) die(source);
        return true;
    }
    /** Posts LivingDropsEvent and, unless cancelled, puts the drops into the level. */
    public void die(DamageSource source) {
        // No LivingDeathEvent is posted and no loot is added, so drops stays empty; Minecraft does
        // both before LivingDropsEvent.
        List<ItemEntity> drops = new ArrayList<>();
        if (!MinecraftForge.EVENT_BUS.post(new LivingDropsEvent(this, source, drops)) && f_19853_ != null) drops.forEach(f_19853_::m_7967_);
    }
    public boolean hurt(DamageSource source, float amount) { return m_6469_(source, amount); }
}
