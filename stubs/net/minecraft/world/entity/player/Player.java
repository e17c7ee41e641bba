// Stand-in for Minecraft's Player: only what this mod calls.
package net.minecraft.world.entity.player;

import com.mojang.authlib.GameProfile;
import java.util.OptionalInt;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;

/** Hands and armour live in the real Inventory (selected hotbar slot, offhand, armour). */
public class Player extends LivingEntity {
    private final GameProfile gameProfile;
    public final Inventory f_36093_ = new Inventory(this);
    /** The menu the player has no other menu open in; it has no slots here. */
    public final AbstractContainerMenu inventoryMenu = new AbstractContainerMenu(null, 0) {
        @Override public boolean m_6875_(Player player) { return true; }
    };
    public AbstractContainerMenu f_36096_ = inventoryMenu;
    /** Command permission level of this player (0 = none, 4 = operator). */
    public int permissionLevel;
    private boolean creative;
    private int containerCounter;

    public Player(Level level, GameProfile profile) {
        super(EntityType.PLAYER, level);
        this.gameProfile = profile;
        setUUID(profile.getId());
    }

    public GameProfile m_36316_() { return gameProfile; }
    public Inventory getInventory() { return f_36093_; }
    public boolean m_36356_(ItemStack stack) { return f_36093_.add(stack); }
    public boolean m_7500_() { return creative; }
    public void setCreative(boolean creative) { this.creative = creative; }
    /** Food exhaustion gained, summed. */
    public float exhaustion;
    public void causeFoodExhaustion(float amount) { exhaustion += amount; }
    @Override public Component getName() { return new TextComponent(gameProfile.getName()); }
    public String getScoreboardName() { return gameProfile.getName(); }

    public CommandSourceStack createCommandSourceStack() { return new CommandSourceStack(this, f_19853_ == null ? null : f_19853_.getServer(), permissionLevel); }

    /** Opens the provider's menu at once (no network): f_36096_ becomes it. */
    public OptionalInt openMenu(MenuProvider provider) {
        if (provider == null) return OptionalInt.empty();
        containerCounter = containerCounter % 100 + 1;
        // A menu already open is replaced without removed() being called, unlike Minecraft, which
        // closes it first.
        AbstractContainerMenu menu = provider.m_7208_(containerCounter, f_36093_, this);
        if (menu == null) return OptionalInt.empty();
        f_36096_ = menu;
        return OptionalInt.of(containerCounter);
    }
    /** A right click on an entity: Forge posts EntityInteract first, and a cancelled event ends it there. */
    public InteractionResult interactOn(Entity entity, InteractionHand hand) {
        PlayerInteractEvent.EntityInteract event = new PlayerInteractEvent.EntityInteract(this, hand, entity);
        if (MinecraftForge.EVENT_BUS.post(event)) return event.getCancellationResult();
        // Uncancelled, nothing else runs and PASS comes back, unlike Minecraft, which then lets
        // the entity and held item respond.
        return InteractionResult.PASS;
    }
    /** One tick of the player, between Forge's start and end player tick events. */
    @Override public void tick() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, this));
        super.tick();
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, this));
    }
    public void closeContainer() { f_36096_.removed(this); f_36096_ = inventoryMenu; }

    @Override public ItemStack m_6844_(EquipmentSlot slot) {
        return switch (slot) {
            case MAINHAND -> f_36093_.getSelected();
            case OFFHAND -> f_36093_.offhand.get(0);
            default -> f_36093_.armor.get(slot.getIndex());
        };
    }
    @Override public void m_8061_(EquipmentSlot slot, ItemStack stack) {
        switch (slot) {
            case MAINHAND -> f_36093_.items.set(f_36093_.selected, stack);
            case OFFHAND -> f_36093_.offhand.set(0, stack);
            default -> f_36093_.armor.set(slot.getIndex(), stack);
        }
    }
}
