// Stand-in for Forge's ForgeConfigSpec: only what this mod calls.
package net.minecraftforge.common;

import com.electronwill.nightconfig.core.CommentedConfig;
import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.core.file.FileConfig;
import java.util.*;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import net.minecraftforge.fml.config.IConfigSpec;

/** A list of typed entries (path, default, validator, comment) applied to a night-config CommentedConfig. */
public class ForgeConfigSpec implements IConfigSpec<ForgeConfigSpec> {
    static { Config.setInsertionOrderPreserved(true); } // as Forge: files keep definition order

    private final List<ConfigValue<?>> values;
    private final Map<List<String>, String> levelComments;
    private CommentedConfig config;

    private ForgeConfigSpec(List<ConfigValue<?>> values, Map<List<String>, String> levelComments) {
        this.values = values;
        this.levelComments = levelComments;
        values.forEach(v -> v.spec = this);
    }

    /** Sets every missing or invalid entry to its default, writes the comments, and saves a FileConfig. */
    public void setConfig(CommentedConfig config) {
        this.config = config;
        // Keys in the config that no entry defines stay in place here, whereas Forge removes them
        // while correcting.
        for (ConfigValue<?> v : values) {
            Object raw = config.get(v.path);
            // An out-of-range int is reset to its default here; Forge clamps it instead, so 50 in
            // a 1 ~ 10 range becomes 10.
            if (!v.isValid(raw)) config.set(v.path, v.storedDefault());
            String comment = v.fullComment();
            if (comment != null && !comment.equals(config.getComment(v.path))) config.setComment(v.path, comment);
        }
        levelComments.forEach((path, comment) -> {
            if (config.get(path) instanceof Config && !comment.equals(config.getComment(path))) config.setComment(path, comment);
        });
        // Saves on every call, while Forge saves only when it had to correct the file.
        if (config instanceof FileConfig file) file.save();
    }

    public static class Builder {
        static { Config.setInsertionOrderPreserved(true); }

        private final List<ConfigValue<?>> values = new ArrayList<>();
        private final Map<List<String>, String> levelComments = new LinkedHashMap<>();
        private final List<String> currentPath = new ArrayList<>();
        private String comment;

        public Builder() {}

        /** The comment goes to the next define, or to the section of the next push(). */
        public Builder comment(String... lines) { comment = String.join("\n", lines); return this; }

        public Builder push(String path) { return push(split(path)); }

        public Builder push(List<String> path) {
            currentPath.addAll(path);
            if (comment != null) { levelComments.put(List.copyOf(currentPath), comment); comment = null; }
            return this;
        }

        public Builder pop() { return pop(1); }

        public Builder pop(int count) {
            // Popping more levels than were pushed throws IndexOutOfBoundsException here; Forge
            // checks first and throws IllegalArgumentException.
            for (int i = 0; i < count; i++) currentPath.remove(currentPath.size() - 1);
            return this;
        }

        public <T> ConfigValue<T> define(String path, T defaultValue) {
            Class<?> type = defaultValue.getClass();
            return add(new ConfigValue<>(fullPath(path), defaultValue, o -> o != null && type.isInstance(o), comment()));
        }

        public BooleanValue define(String path, boolean defaultValue) {
            return add(new BooleanValue(fullPath(path), defaultValue, comment()));
        }

        public IntValue defineInRange(String path, int defaultValue, int min, int max) {
            return add(new IntValue(fullPath(path), defaultValue, min, max, comment()));
        }

        public <V extends Enum<V>> EnumValue<V> defineEnum(String path, V defaultValue) {
            return add(new EnumValue<>(fullPath(path), defaultValue, comment()));
        }

        public ForgeConfigSpec build() { return new ForgeConfigSpec(List.copyOf(values), new LinkedHashMap<>(levelComments)); }

        private <V extends ConfigValue<?>> V add(V value) {
            values.add(value);
            return value;
        }

        private String comment() { String c = comment; comment = null; return c; }

        private List<String> fullPath(String path) {
            List<String> full = new ArrayList<>(currentPath);
            full.addAll(split(path));
            return List.copyOf(full);
        }

        private static List<String> split(String path) { return Arrays.asList(path.split("\\.")); }
    }

    public static class ConfigValue<T> {
        final List<String> path;
        final T defaultValue;
        final Predicate<Object> validator;
        final String comment;
        ForgeConfigSpec spec;

        ConfigValue(List<String> path, T defaultValue, Predicate<Object> validator, String comment) {
            this.path = path;
            this.defaultValue = defaultValue;
            this.validator = validator;
            this.comment = comment;
        }

        /** The loaded config's value, or the default before a config is set (or when the entry is absent). */
        public T get() {
            if (spec == null || spec.config == null) return defaultValue;
            Object raw = spec.config.get(path);
            return raw == null || !isValid(raw) ? defaultValue : convert(raw);
        }

        boolean isValid(Object raw) { return validator.test(raw); }

        @SuppressWarnings("unchecked")
        T convert(Object raw) { return (T) raw; }

        Object stored(T value) { return value; }

        Object storedDefault() { return stored(defaultValue); }

        String extraComment() { return null; }

        String fullComment() {
            String extra = extraComment();
            if (comment == null) return extra;
            return extra == null ? comment : comment + "\n" + extra;
        }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(List<String> path, boolean defaultValue, String comment) { super(path, defaultValue, o -> o instanceof Boolean, comment); }
    }

    public static class IntValue extends ConfigValue<Integer> {
        private final int min, max;

        IntValue(List<String> path, int defaultValue, int min, int max, String comment) {
            super(path, defaultValue, o -> o instanceof Integer i && i >= min && i <= max, comment);
            this.min = min;
            this.max = max;
        }

        @Override
        String extraComment() { return "Range: " + min + " ~ " + max; }
    }

    public static class EnumValue<T extends Enum<T>> extends ConfigValue<T> {
        EnumValue(List<String> path, T defaultValue, String comment) {
            super(path, defaultValue, o -> parse(defaultValue.getDeclaringClass(), o) != null, comment);
        }

        @Override
        T convert(Object raw) { return parse(defaultValue.getDeclaringClass(), raw); }

        /** Enums are written as their names. */
        @Override
        Object stored(T value) { return value.name(); }

        @Override
        String extraComment() {
            return "Allowed Values: " + Arrays.stream(defaultValue.getDeclaringClass().getEnumConstants()).map(Enum::name).collect(Collectors.joining(", "));
        }

        private static <E extends Enum<E>> E parse(Class<E> type, Object raw) {
            if (type.isInstance(raw)) return type.cast(raw);
            if (!(raw instanceof String s)) return null;
            for (E e : type.getEnumConstants()) if (e.name().equalsIgnoreCase(s)) return e;
            return null;
        }
    }
}
