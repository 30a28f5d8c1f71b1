/*
 * Base of the message types: each subclass registers its default instance from a static
 * initializer in a class-keyed map, and defaultInstanceOf looks it up by class.
 */
package app.proto;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** A message; invokeMethod(n, ..) answers method n: 1 is-initialized, 3 info, 4 new instance, 5 new builder, 6 default. */
public abstract class BaseMessage implements Cloneable {
    /**
     * For a class with no entry, defaultInstanceOf returns null, because Class.cast passes null
     * through.
     */
    private static final Map<Class<?>, BaseMessage> DEFAULTS = new ConcurrentHashMap<>();

    protected static <T extends BaseMessage> void registerDefaultInstance(Class<T> type, T instance) {
        DEFAULTS.put(type, instance);
    }

    public static <T extends BaseMessage> T defaultInstanceOf(Class<T> type) {
        return type.cast(DEFAULTS.get(type));
    }

    public abstract Object invokeMethod(int method, Object arg0, Object arg1);

    /** Shallow copy; messages replace their lists on change, so the copies share nothing mutable. */
    protected BaseMessage copy() {
        try {
            return (BaseMessage) clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
