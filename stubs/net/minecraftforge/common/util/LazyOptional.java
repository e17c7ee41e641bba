// Stand-in for Forge's LazyOptional: only what this mod calls.
package net.minecraftforge.common.util;

import java.util.Objects;
import java.util.Optional;
import java.util.function.Consumer;
import java.util.function.Supplier;

public class LazyOptional<T> {
    private static final LazyOptional<Void> EMPTY = new LazyOptional<>(null);
    private NonNullSupplier<T> supplier;
    private T value;
    /**
     * No invalidate() exists, so valid stays true; Forge's can be invalidated.
     */
    private boolean resolved, valid = true;

    private LazyOptional(NonNullSupplier<T> supplier) { this.supplier = supplier; }
    public static <T> LazyOptional<T> of(NonNullSupplier<T> supplier) { return supplier == null ? empty() : new LazyOptional<>(supplier); }
    @SuppressWarnings("unchecked") public static <T> LazyOptional<T> empty() { return (LazyOptional<T>) EMPTY; }
    @SuppressWarnings("unchecked") public <X> LazyOptional<X> cast() { return (LazyOptional<X>) this; }

    private T getValue() {
        if (!valid || supplier == null) return null;
        // A null supplier result throws NullPointerException; Forge throws IllegalStateException.
        if (!resolved) { value = Objects.requireNonNull(supplier.get(), "Supplier must not return null"); resolved = true; }
        return value;
    }
    public boolean isPresent() { return supplier != null && valid; }
    public T orElse(T other) { T v = getValue(); return v != null ? v : other; }
    public Optional<T> resolve() { return isPresent() ? Optional.of(getValue()) : Optional.empty(); }
}
