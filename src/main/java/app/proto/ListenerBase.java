/*
 * Two listeners are equal whenever their identityHash values match, even across subclasses, so
 * sets and maps keep one listener per value.
 */
package app.proto;

import android.os.Bundle;

/** An event listener, identified (equals/hashCode) by identityHash(). */
public abstract class ListenerBase {
    public abstract void onEvent(String eventId, String title, Bundle args, long duration);

    public abstract int identityHash();

    @Override public boolean equals(Object o) {
        return o instanceof ListenerBase && ((ListenerBase) o).identityHash() == identityHash();
    }

    @Override public int hashCode() {
        return identityHash();
    }
}
