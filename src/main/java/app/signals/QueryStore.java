/*
 * A plain public HashMap keyed by ad unit id, with no locking of its own.
 */
package app.signals;

import java.util.HashMap;
import java.util.Map;

/** Store of the signal requests: ad unit id to its result holder. */
public class QueryStore {

    public final Map<String, QueryHolder> holders = new HashMap<>();
}
