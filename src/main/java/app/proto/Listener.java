/*
 * Interface form of ListenerBase's onEvent, without its equality rules.
 */
package app.proto;

import android.os.Bundle;

public interface Listener {
    void onEvent(String eventId, String title, Bundle args, long duration);
}
