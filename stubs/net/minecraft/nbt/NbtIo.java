// Stand-in for Minecraft's NbtIo: only what this mod calls.
package net.minecraft.nbt;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/** Files hold a gzipped Java-serialised CompoundTag (not the host's binary NBT format). */
public class NbtIo {
    public static CompoundTag readCompressed(File file) throws IOException {
        try (ObjectInputStream in = new ObjectInputStream(new GZIPInputStream(new FileInputStream(file)))) {
            return (CompoundTag) in.readObject();
        } catch (ClassNotFoundException e) { throw new IOException(e); }
    }
    public static void writeCompressed(CompoundTag tag, File file) throws IOException {
        try (ObjectOutputStream out = new ObjectOutputStream(new GZIPOutputStream(new FileOutputStream(file)))) { out.writeObject(tag); }
    }
}
