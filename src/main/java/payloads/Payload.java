/*
 * put returns the same Payload for chaining, and putting an existing name replaces its value in
 * the original position. values() is a read-only live view.
 */
package payloads;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/** Named values, kept in the order they were put. */
public final class Payload {
    private final Map<String, Object> values = new LinkedHashMap<>();

    public Payload put(String name, Object value) {
        values.put(name, value);
        return this;
    }

    public Map<String, Object> values() {
        return Collections.unmodifiableMap(values);
    }
}
