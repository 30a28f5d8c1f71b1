/*
 * Throws the same exceptions and messages Kotlin uses for a null non-null parameter and for
 * reading an unset lateinit property, so Java callers fail the same way.
 */
package runtime;

import kotlin.UninitializedPropertyAccessException;

/**
 * The null checks that Kotlin's compiler emits, for the Java-written listeners.
 */
public final class Checks {
    private Checks() {
    }

    public static void requireParameter(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: parameter " + name);
        }
    }

    public static void throwUninitialized(String name) {
        throw new UninitializedPropertyAccessException("lateinit property " + name + " has not been initialized");
    }
}
