// Stand-in for Minecraft's Entity: only what this mod calls.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.CapabilityProvider;
import net.minecraftforge.event.AttachCapabilitiesEvent;

public class Entity extends CapabilityProvider {
    private static final AtomicInteger ENTITY_COUNTER = new AtomicInteger();

    private final EntityType<?> type;
    public Level f_19853_;
    public int f_19802_;
    public int tickCount;
    private final Random random = new Random();
    /** Every message this entity was sent (m_6352_), in order. */
    public final List<Component> messages = new ArrayList<>();
    /** Stand-in state for m_20159_ (isPassenger) / m_204029_ (isEyeInFluid). */
    public boolean passenger, eyeInFluid;
    private int id = ENTITY_COUNTER.incrementAndGet();
    private UUID uuid = UUID.randomUUID();
    private CompoundTag persistentData;
    private double x, y, z;
    private int airSupply = 300;
    private boolean shiftKeyDown;

    /** Like Forge, posts AttachCapabilitiesEvent<Entity> on MinecraftForge.EVENT_BUS and keeps the providers. */
    public Entity(EntityType<?> type, Level level) { this.type = type; this.f_19853_ = level; gatherCapabilities(); }

    protected void gatherCapabilities() {
        AttachCapabilitiesEvent<Entity> event = new AttachCapabilitiesEvent<>(this);
        MinecraftForge.EVENT_BUS.post(event);
        attachCapabilities(event.getCapabilities());
    }

    public EntityType<?> getType() { return type; }
    public Level getLevel() { return f_19853_; }
    public void setLevel(Level level) { this.f_19853_ = level; }
    public int getId() { return id; }
    public int m_142049_() { return getId(); }
    public void setId(int id) { this.id = id; }
    public UUID getUUID() { return uuid; }
    public UUID m_142081_() { return getUUID(); }
    public void setUUID(UUID uuid) { this.uuid = uuid; }
    public CompoundTag getPersistentData() { if (persistentData == null) persistentData = new CompoundTag(); return persistentData; }
    public Random getRandom() { return random; }

    /**
     * No custom name is kept, so this gives only the type's description; Minecraft returns a
     * custom name first when one is set.
     */
    public Component getName() { return type == null ? new TextComponent("entity") : type.getDescription(); }
    public Component getDisplayName() { return getName(); }
    /**
     * This records each message; Minecraft's base Entity ignores messages.
     */
    public void m_6352_(Component message, UUID sender) { messages.add(message); }

    public double getX() { return x; }
    public double getY() { return y; }
    public double getZ() { return z; }
    public void setPos(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
    public Vec3 position() { return new Vec3(x, y, z); }
    public double distanceToSqr(double px, double py, double pz) { double dx = x - px, dy = y - py, dz = z - pz; return dx * dx + dy * dy + dz * dz; }
    public double m_20238_(Vec3 v) { return distanceToSqr(v.x, v.y, v.z); }
    public double distanceToSqr(Entity e) { return distanceToSqr(e.x, e.y, e.z); }

    public int m_20146_() { return airSupply; }
    public int getAirSupply() { return m_20146_(); }
    public void setAirSupply(int air) { this.airSupply = air; }
    public int getMaxAirSupply() { return 300; }
    public boolean m_20159_() { return passenger; }
    /**
     * The tag is ignored, and the answer comes only from the eyeInFluid field; Minecraft checks
     * the given fluid at eye height.
     */
    public boolean m_204029_(TagKey<Fluid> fluid) { return eyeInFluid; }

    /**
     * This is always true; Minecraft's Entity counts as alive until it is removed.
     */
    public boolean isAlive() { return true; }
    public boolean isShiftKeyDown() { return shiftKeyDown; }
    /** Set from the client's sneak key. */
    public void setShiftKeyDown(boolean down) { shiftKeyDown = down; }
    /**
     * This only counts ticks; none of Minecraft's per-tick entity work, such as movement or air,
     * runs here.
     */
    public void tick() { tickCount++; }
    @Override public String toString() { return getClass().getSimpleName() + "[" + id + ", " + uuid + "]"; }
}
