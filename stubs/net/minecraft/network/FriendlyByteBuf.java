// Stand-in for Minecraft's FriendlyByteBuf: only what this mod calls.
package net.minecraft.network;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.UUID;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

/** A plain growable byte buffer (big-endian) with separate read and write positions. */
public class FriendlyByteBuf {
    private byte[] data;
    private int writerIndex, readerIndex;

    public FriendlyByteBuf() { this(new byte[64], 0); }
    public FriendlyByteBuf(byte[] bytes) { this(bytes.clone(), bytes.length); }
    private FriendlyByteBuf(byte[] data, int written) { this.data = data; this.writerIndex = written; }

    private void ensure(int n) { if (writerIndex + n > data.length) data = Arrays.copyOf(data, Math.max(data.length * 2, writerIndex + n)); }
    private void need(int n) { if (readerIndex + n > writerIndex) throw new IndexOutOfBoundsException("readerIndex(" + readerIndex + ") + length(" + n + ") exceeds writerIndex(" + writerIndex + ")"); }
    public int readableBytes() { return writerIndex - readerIndex; }
    public int readerIndex() { return readerIndex; }
    public int writerIndex() { return writerIndex; }
    public byte[] array() { return Arrays.copyOf(data, writerIndex); }

    public FriendlyByteBuf writeByte(int b) { ensure(1); data[writerIndex++] = (byte) b; return this; }
    public byte readByte() { need(1); return data[readerIndex++]; }
    public FriendlyByteBuf writeBytes(byte[] b) { ensure(b.length); System.arraycopy(b, 0, data, writerIndex, b.length); writerIndex += b.length; return this; }
    public byte[] readBytes(int n) { need(n); byte[] b = Arrays.copyOfRange(data, readerIndex, readerIndex + n); readerIndex += n; return b; }
    public FriendlyByteBuf writeBoolean(boolean v) { return writeByte(v ? 1 : 0); }
    public boolean readBoolean() { return readByte() != 0; }
    public FriendlyByteBuf writeInt(int v) { for (int s = 24; s >= 0; s -= 8) writeByte(v >>> s); return this; }
    public int readInt() { int v = 0; for (int i = 0; i < 4; i++) v = (v << 8) | (readByte() & 0xFF); return v; }
    public FriendlyByteBuf writeLong(long v) { for (int s = 56; s >= 0; s -= 8) writeByte((int) (v >>> s)); return this; }
    public long readLong() { long v = 0; for (int i = 0; i < 8; i++) v = (v << 8) | (readByte() & 0xFF); return v; }
    public FriendlyByteBuf writeDouble(double v) { return writeLong(Double.doubleToLongBits(v)); }
    public double readDouble() { return Double.longBitsToDouble(readLong()); }

    public FriendlyByteBuf writeVarInt(int v) {
        while ((v & ~0x7F) != 0) { writeByte((v & 0x7F) | 0x80); v >>>= 7; }
        return writeByte(v);
    }
    public int readVarInt() {
        int v = 0, shift = 0; byte b;
        do { b = readByte(); v |= (b & 0x7F) << shift; shift += 7; if (shift > 35) throw new RuntimeException("VarInt too big"); } while ((b & 0x80) != 0);
        return v;
    }
    public FriendlyByteBuf writeByteArray(byte[] b) { writeVarInt(b.length); return writeBytes(b); }
    public byte[] readByteArray() { return readBytes(readVarInt()); }
    public FriendlyByteBuf m_130087_(byte[] b) { return writeByteArray(b); }
    public byte[] m_130052_() { return readByteArray(); }
    public FriendlyByteBuf writeUtf(String s) { return writeByteArray(s.getBytes(StandardCharsets.UTF_8)); }
    public String readUtf() { return new String(readByteArray(), StandardCharsets.UTF_8); }
    public String readUtf(int maxLength) { String s = readUtf(); if (s.length() > maxLength) throw new RuntimeException("String too long"); return s; }
    public FriendlyByteBuf m_130070_(String s) { return writeUtf(s); }
    public String m_130277_() { return readUtf(); }
    public FriendlyByteBuf writeBlockPos(BlockPos pos) { return writeInt(pos.getX()).writeInt(pos.getY()).writeInt(pos.getZ()); }
    public BlockPos readBlockPos() { return new BlockPos(readInt(), readInt(), readInt()); }

    /** NBT travels as Java-serialised bytes (length-prefixed); null is written as an empty array. */
    public FriendlyByteBuf writeNbt(CompoundTag tag) {
        if (tag == null) return writeByteArray(new byte[0]);
        try (ByteArrayOutputStream bos = new ByteArrayOutputStream(); ObjectOutputStream oos = new ObjectOutputStream(bos)) {
            oos.writeObject(tag); oos.flush(); return writeByteArray(bos.toByteArray());
        } catch (IOException e) { throw new RuntimeException(e); }
    }
    public CompoundTag readNbt() {
        byte[] b = readByteArray();
        if (b.length == 0) return null;
        try (ObjectInputStream ois = new ObjectInputStream(new ByteArrayInputStream(b))) { return (CompoundTag) ois.readObject(); }
        catch (IOException | ClassNotFoundException e) { throw new RuntimeException(e); }
    }
}
