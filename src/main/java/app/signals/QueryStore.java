package androidx.lifecycle;

import app.signals.QueryHolder;

import java.util.HashMap;
import java.util.Map;

/** Store of the signal requests: ad unit id to its result holder. */
public class x {

    public final Map<String, QueryHolder> a = new HashMap<>();
}
