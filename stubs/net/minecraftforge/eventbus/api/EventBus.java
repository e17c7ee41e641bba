// Stand-in for Forge's EventBus: only what this mod calls.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.*;
import java.util.*;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

/** In-process bus: listeners by event type, priority then registration order. */
public class EventBus implements IEventBus {
    private record Listener(Object owner, EventPriority priority, boolean receiveCanceled, Class<?> type, Type generic,
                            Consumer<Event> call, boolean unresolved, long order) {}

    private final List<Listener> listeners = new CopyOnWriteArrayList<>();
    private final Set<Object> registered = Collections.newSetFromMap(new IdentityHashMap<>());
    private long counter;

    @Override
    public synchronized void register(Object target) {
        if (!registered.add(target)) return;
        boolean statics = target instanceof Class<?>;
        Class<?> cls = statics ? (Class<?>) target : target.getClass();
        for (Method m : cls.getMethods()) {
            SubscribeEvent sub = m.getAnnotation(SubscribeEvent.class);
            if (sub == null || Modifier.isStatic(m.getModifiers()) != statics) continue;
            if (m.getParameterCount() != 1 || !Event.class.isAssignableFrom(m.getParameterTypes()[0]))
                throw new IllegalArgumentException("Method " + m + " has @SubscribeEvent but its argument is not an Event subtype");
            Type generic = null;
            if (GenericEvent.class.isAssignableFrom(m.getParameterTypes()[0]) && m.getGenericParameterTypes()[0] instanceof ParameterizedType p) {
                Type arg = p.getActualTypeArguments()[0];
                if (arg instanceof ParameterizedType pa) arg = pa.getRawType();
                if (arg instanceof Class<?>) generic = arg;
            }
            Object receiver = statics ? null : target;
            add(target, sub.priority(), sub.receiveCanceled(), m.getParameterTypes()[0], generic, e -> {
                try { m.invoke(receiver, e); }
                catch (InvocationTargetException ex) { throw EventBus.<RuntimeException>sneaky(ex.getCause()); }
                catch (IllegalAccessException ex) { throw new IllegalStateException(ex); }
            }, false);
        }
    }

    @Override
    public synchronized void unregister(Object target) {
        registered.remove(target);
        listeners.removeIf(l -> l.owner == target);
    }

    @Override
    public <T extends Event> void addListener(Consumer<T> consumer) { addListener(EventPriority.NORMAL, consumer); }

    @Override
    public <T extends Event> void addListener(EventPriority priority, Consumer<T> consumer) {
        Class<?> type = resolve(consumer);
        addConsumer(priority, false, type == null ? Event.class : type, null, consumer, type == null);
    }

    @Override
    public <T extends Event> void addListener(EventPriority priority, boolean receiveCanceled, Class<T> eventType, Consumer<T> consumer) {
        addConsumer(priority, receiveCanceled, eventType, null, consumer, false);
    }

    @Override
    public <T extends GenericEvent<? extends F>, F> void addGenericListener(Class<F> filter, Consumer<T> consumer) {
        Class<?> type = resolve(consumer);
        addConsumer(EventPriority.NORMAL, false, type == null ? GenericEvent.class : type, filter, consumer, type == null);
    }

    @SuppressWarnings("unchecked")
    private void addConsumer(EventPriority p, boolean rc, Class<?> type, Type generic, Consumer<?> consumer, boolean unresolved) {
        add(consumer, p, rc, type, generic, (Consumer<Event>) consumer, unresolved);
    }

    private synchronized void add(Object owner, EventPriority p, boolean rc, Class<?> type, Type generic, Consumer<Event> call, boolean unresolved) {
        listeners.add(new Listener(owner, p, rc, type, generic, call, unresolved, counter++));
    }

    /** The event type of a listener object: a one-argument accept/invoke method taking an Event subtype, or Consumer<X>. */
    private static Class<?> resolve(Object consumer) {
        Class<?> best = null;
        for (Class<?> c = consumer.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                if (m.getParameterCount() != 1 || !(m.getName().equals("accept") || m.getName().equals("invoke"))) continue;
                Class<?> p = m.getParameterTypes()[0];
                if (Event.class.isAssignableFrom(p) && (best == null || best.isAssignableFrom(p))) best = p;
            }
            if (best != null) return best;
            for (Type t : c.getGenericInterfaces())
                if (t instanceof ParameterizedType pt && pt.getRawType() == Consumer.class) {
                    Type a = pt.getActualTypeArguments()[0];
                    if (a instanceof ParameterizedType pa) a = pa.getRawType();
                    if (a instanceof Class<?> ac && Event.class.isAssignableFrom(ac)) return ac;
                }
        }
        return null;
    }

    @Override
    public boolean post(Event event) {
        List<Listener> sorted = new ArrayList<>(listeners);
        sorted.sort(Comparator.comparing(Listener::priority).thenComparingLong(Listener::order));
        for (Listener l : sorted) {
            if (!l.type.isInstance(event)) continue;
            if (l.generic != null && !(event instanceof GenericEvent<?> g && l.generic.equals(g.getGenericType()))) continue;
            if (event.isCanceled() && !l.receiveCanceled) continue;
            if (!l.unresolved) { l.call.accept(event); continue; }
            try { l.call.accept(event); }
            catch (ClassCastException ex) {
                // A listener whose type could not be read only rejects events of other types.
                StackTraceElement[] st = ex.getStackTrace();
                String top = st.length == 0 ? "" : st[0].getClassName();
                // A trace the JVM left out (a cast that failed often, -XX:+OmitStackTraceInFastThrow) counts as such a rejection too.
                if (st.length > 0 && !top.equals(EventBus.class.getName()) && !top.equals(l.call.getClass().getName())) throw ex;
            }
        }
        return event.isCanceled();
    }

    @SuppressWarnings("unchecked")
    private static <E extends Throwable> E sneaky(Throwable t) throws E { throw (E) t; }
}
