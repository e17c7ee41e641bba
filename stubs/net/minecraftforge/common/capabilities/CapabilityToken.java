// Stand-in for Forge's CapabilityToken: only what this mod calls.
package net.minecraftforge.common.capabilities;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/** Subclassed anonymously so that the type argument survives erasure. */
public abstract class CapabilityToken<T> {
    protected final String getType() {
        Type t = getClass().getGenericSuperclass();
        if (!(t instanceof ParameterizedType p)) throw new IllegalStateException("CapabilityToken must be subclassed with a type argument");
        Type arg = p.getActualTypeArguments()[0];
        if (arg instanceof ParameterizedType pa) arg = pa.getRawType();
        return arg instanceof Class<?> c ? c.getName() : arg.getTypeName();
    }
}
