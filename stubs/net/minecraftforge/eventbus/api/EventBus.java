// Stand-in for Forge's EventBus: only what this mod calls.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.*;
import java.util.*;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

/** In-process bus: listeners by event type, in registration order; a cancelled event reaches no further listener. */
public class EventBus implements IEventBus {
    private record Listener(Class<?> type, Consumer<Event> call) {}

    private final List<Listener> listeners = new CopyOnWriteArrayList<>();
    private final Set<Object> registered = Collections.newSetFromMap(new IdentityHashMap<>());

    @Override
    public synchronized void register(Object target) {
        if (!registered.add(target)) return;
        boolean statics = target instanceof Class<?>;
        Class<?> cls = statics ? (Class<?>) target : target.getClass();
        Object receiver = statics ? null : target;
        for (Method m : cls.getMethods()) {
            // Unlike Forge, which rejects a @SubscribeEvent method unless it takes exactly one
            // Event argument, this stub checks neither the argument count nor its type.
            if (!m.isAnnotationPresent(SubscribeEvent.class) || Modifier.isStatic(m.getModifiers()) != statics) continue;
            listeners.add(new Listener(m.getParameterTypes()[0], e -> {
                try { m.invoke(receiver, e); }
                catch (InvocationTargetException ex) { throw EventBus.<RuntimeException>sneaky(ex.getCause()); }
                catch (IllegalAccessException ex) { throw new IllegalStateException(ex); }
            }));
        }
    }

    @Override
    public <T extends Event> void addListener(Consumer<T> consumer) { addListener(EventPriority.NORMAL, false, resolve(consumer), consumer); }

    @Override @SuppressWarnings("unchecked")
    public <T extends Event> void addListener(EventPriority priority, boolean receiveCanceled, Class<T> eventType, Consumer<T> consumer) {
        listeners.add(new Listener(eventType, (Consumer<Event>) consumer));
    }

    /** The event type of a listener object: its one-argument accept/invoke method taking an Event subtype, or Consumer<X>. */
    @SuppressWarnings("unchecked")
    private static <T extends Event> Class<T> resolve(Object consumer) {
        Class<?> best = null;
        for (Class<?> c = consumer.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                if (m.getParameterCount() != 1 || !(m.getName().equals("accept") || m.getName().equals("invoke"))) continue;
                Class<?> p = m.getParameterTypes()[0];
                if (Event.class.isAssignableFrom(p) && (best == null || best.isAssignableFrom(p))) best = p;
            }
            if (best != null) return (Class<T>) best;
            for (Type t : c.getGenericInterfaces())
                if (t instanceof ParameterizedType pt && pt.getRawType() == Consumer.class && pt.getActualTypeArguments()[0] instanceof Class<?> a)
                    return (Class<T>) a;
        }
        throw new IllegalArgumentException("Cannot tell the event type of " + consumer);
    }

    @Override
    public boolean post(Event event) {
        for (Listener l : listeners) {
            if (event.isCanceled()) break;
            if (l.type.isInstance(event)) l.call.accept(event);
        }
        return event.isCanceled();
    }

    @SuppressWarnings("unchecked")
    private static <E extends Throwable> E sneaky(Throwable t) throws E { throw (E) t; }
}
