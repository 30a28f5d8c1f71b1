/*
 * Wraps a Listener as a ListenerBase: each event is forwarded unchanged, and identityHash reports
 * the wrapped listener's identity hash rather than the adapter's own.
 */
package app.proto;

import android.os.Bundle;

public final class CallbackAdapter extends ListenerBase {

  public final Listener listener;

  public CallbackAdapter(Listener listener) {
    this.listener = listener;
  }

  @Override public final void onEvent(String eventId, String title, Bundle args, long duration) {
    listener.onEvent(eventId, title, args, duration);
  }

  @Override public final int identityHash() {
    return System.identityHashCode(listener);
  }
}
