// Stand-in for Minecraft's FriendlyByteBuf: only what this mod calls.
package net.minecraft.network;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;

/** Writes go to a byte stream; reads take, from the start, the bytes written before the first read. */
public class FriendlyByteBuf {
    private interface Write { void to(DataOutputStream out) throws IOException; }
    private interface Read<T> { T from(DataInputStream in) throws IOException; }

    private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    private final DataOutputStream out = new DataOutputStream(bytes);
    private DataInputStream in;

    public FriendlyByteBuf() {}
    public FriendlyByteBuf(byte[] data) { bytes.writeBytes(data); }
    public byte[] array() { return bytes.toByteArray(); }

    private FriendlyByteBuf write(Write w) {
        try { w.to(out); } catch (IOException e) { throw new UncheckedIOException(e); }
        return this;
    }
    private <T> T read(Read<T> r) {
        if (in == null) in = new DataInputStream(new ByteArrayInputStream(array()));
        try { return r.from(in); } catch (IOException e) { throw new UncheckedIOException(e); }
    }

    public FriendlyByteBuf writeBoolean(boolean v) { return write(o -> o.writeBoolean(v)); }
    public boolean readBoolean() { return read(DataInputStream::readBoolean); }
    public FriendlyByteBuf writeInt(int v) { return write(o -> o.writeInt(v)); }
    public int readInt() { return read(DataInputStream::readInt); }
    public FriendlyByteBuf writeLong(long v) { return write(o -> o.writeLong(v)); }
    public long readLong() { return read(DataInputStream::readLong); }
    public FriendlyByteBuf writeDouble(double v) { return write(o -> o.writeDouble(v)); }
    public double readDouble() { return read(DataInputStream::readDouble); }
    /**
     * Prefixes the length as a four-byte int, whereas Minecraft writes byte-array lengths as
     * VarInts.
     */
    public FriendlyByteBuf m_130087_(byte[] b) { return write(o -> { o.writeInt(b.length); o.write(b); }); }
    /**
     * Reads whatever length the prefix gives, with no check against the bytes left, unlike
     * Minecraft's buffer.
     */
    public byte[] m_130052_() { return read(i -> i.readNBytes(i.readInt())); }
    /**
     * Minecraft caps written strings at 32767 characters by default; there is no cap here.
     */
    public FriendlyByteBuf m_130070_(String s) { return m_130087_(s.getBytes(StandardCharsets.UTF_8)); }
    public String m_130277_() { return new String(m_130052_(), StandardCharsets.UTF_8); }
    /**
     * Three separate ints, where Minecraft packs a position into one long.
     */
    public FriendlyByteBuf writeBlockPos(BlockPos pos) { return writeInt(pos.getX()).writeInt(pos.getY()).writeInt(pos.getZ()); }
    public BlockPos readBlockPos() { return new BlockPos(readInt(), readInt(), readInt()); }

    /** NBT travels as Java-serialised bytes; null is written as no bytes. */
    public FriendlyByteBuf writeNbt(CompoundTag tag) {
        // Minecraft's buffer marks a null tag with a single zero byte instead.
        if (tag == null) return m_130087_(new byte[0]);
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        try (ObjectOutputStream o = new ObjectOutputStream(b)) { o.writeObject(tag); } catch (IOException e) { throw new UncheckedIOException(e); }
        return m_130087_(b.toByteArray());
    }
    public CompoundTag readNbt() {
        byte[] b = m_130052_();
        if (b.length == 0) return null;
        try (ObjectInputStream i = new ObjectInputStream(new ByteArrayInputStream(b))) { return (CompoundTag) i.readObject(); }
        catch (IOException | ClassNotFoundException e) { throw new RuntimeException(e); }
    }
}
