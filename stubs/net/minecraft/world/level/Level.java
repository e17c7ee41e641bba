// Stand-in for Minecraft's Level: only what this mod calls.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.BiomeTags;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.Biomes;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.state.BlockState;

/** Block states and block entities by position (AIR where unset), players and entities, game time, random, side. */
public abstract class Level implements LevelAccessor {
    public final boolean f_46443_;
    public final Random f_46441_ = new Random();
    private long gameTime;
    private Difficulty difficulty = Difficulty.NORMAL;
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new LinkedHashMap<>();
    private final List<Player> players = new ArrayList<>();
    private final Map<Integer, Entity> entities = new LinkedHashMap<>();
    private final Map<BlockPos, ResourceKey<Biome>> biomes = new HashMap<>();

    protected Level(boolean clientSide) { this.f_46443_ = clientSide; }

    @Override public boolean isClientSide() { return f_46443_; }
    public Random getRandom() { return f_46441_; }
    public long m_46467_() { return gameTime; }
    public long getGameTime() { return m_46467_(); }
    public void setGameTime(long time) { gameTime = time; }
    @Override public Difficulty m_46791_() { return difficulty; }
    public void setDifficulty(Difficulty d) { difficulty = d; }
    public MinecraftServer getServer() { return null; }

    @Override public BlockState m_8055_(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.f_50016_.m_49966_()); }
    /** Stores the state; an EntityBlock's block entity is made (or an old one dropped) when the block changes. */
    @Override public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        BlockState old = m_8055_(pos);
        if (state.m_60734_() == Blocks.f_50016_) blocks.remove(pos); else blocks.put(pos, state);
        if (old.m_60734_() != state.m_60734_()) {
            // The old block entity is only unmapped, without the setRemoved call the game makes.
            blockEntities.remove(pos);
            if (state.m_60734_() instanceof EntityBlock eb) {
                BlockEntity created = eb.newBlockEntity(pos, state);
                if (created != null) setBlockEntity(created);
            }
        }
        return true;
    }
    public boolean setBlockAndUpdate(BlockPos pos, BlockState state) { return m_7731_(pos, state, 3); }
    /** Breaks the block (and its block entity); there are no loot tables, so nothing drops. */
    public boolean destroyBlock(BlockPos pos, boolean drop, Entity breaker) { return !m_8055_(pos).isAir() && m_7731_(pos, Blocks.f_50016_.m_49966_(), 3); }

    /** The biome at a position (plains where unset); the stand-in sets it in place of world generation. */
    public Holder<Biome> getBiome(BlockPos pos) {
        ResourceKey<Biome> key = biomes.getOrDefault(pos, Biomes.PLAINS);
        return tag -> BiomeTags.contains(tag, key);
    }
    public void setBiome(BlockPos pos, ResourceKey<Biome> biome) { biomes.put(pos, biome); }

    @Override public BlockEntity m_7702_(BlockPos pos) { return blockEntities.get(pos); }
    public void setBlockEntity(BlockEntity be) { be.setLevel(this); blockEntities.put(be.m_58899_(), be); }
    public Collection<BlockEntity> getBlockEntities() { return Collections.unmodifiableCollection(blockEntities.values()); }

    public List<Player> players() { return players; }
    public void addPlayer(Player p) { if (!players.contains(p)) players.add(p); p.f_19853_ = this; entities.put(p.getId(), p); }
    public Player m_46003_(UUID id) { for (Player p : players) if (p.getUUID().equals(id)) return p; return null; }
    public Entity m_6815_(int id) { return entities.get(id); }
    /** Posts EntityJoinWorldEvent first; a cancelled join leaves the entity out. */
    public boolean m_7967_(Entity e) {
        if (MinecraftForge.EVENT_BUS.post(new EntityJoinWorldEvent(e, this))) return false;
        if (e instanceof Player p) { addPlayer(p); return true; }
        e.f_19853_ = this;
        entities.put(e.getId(), e);
        return true;
    }
    public Collection<Entity> getAllEntities() { return Collections.unmodifiableCollection(entities.values()); }

    /**
     * Both do nothing here; the game plays the sound for nearby players.
     */
    public void playSound(Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {}
    public void playSound(Player except, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {}

    /**
     * Runs each block entity's ticker (EntityBlock.getTicker) once, gives each randomly ticking block of a server
     * level its random tick with the host's chance (3 picks per 4096 blocks), ticks every entity but the players
     * (their connection ticks them), then advances the game time by one.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void tick() {
        for (BlockEntity be : new ArrayList<>(blockEntities.values())) {
            BlockState state = m_8055_(be.m_58899_());
            if (state.m_60734_() instanceof EntityBlock eb) {
                BlockEntityTicker ticker = eb.getTicker(this, state, be.getType());
                if (ticker != null) ticker.m_155252_(this, be.m_58899_(), state, be);
            }
        }
        if (this instanceof net.minecraft.server.level.ServerLevel server)
            for (Map.Entry<BlockPos, BlockState> e : new ArrayList<>(blocks.entrySet()))
                if (e.getValue().m_60734_().m_6724_(e.getValue()) && f_46441_.nextInt(4096) < 3)
                    e.getValue().m_60734_().m_7455_(e.getValue(), server, e.getKey(), f_46441_);
        for (Entity e : new ArrayList<>(entities.values())) if (!(e instanceof Player)) e.tick();
        gameTime++;
    }
}
