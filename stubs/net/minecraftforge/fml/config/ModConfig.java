// Stand-in for Forge's ModConfig: only what this mod calls.
package net.minecraftforge.fml.config;

public class ModConfig {
    public enum Type {
        COMMON, CLIENT, SERVER;

        public String extension() { return name().toLowerCase(java.util.Locale.ROOT); }
    }

    private final Type type;
    private final IConfigSpec<?> spec;
    private final String fileName;

    public ModConfig(Type type, IConfigSpec<?> spec, String fileName) { this.type = type; this.spec = spec; this.fileName = fileName; }

    public Type getType() { return type; }

    public IConfigSpec<?> getSpec() { return spec; }

}
