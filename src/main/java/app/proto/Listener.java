package d4;

import android.os.Bundle;

public interface Listener {
    void onEvent(String eventId, String title, Bundle args, long duration);
}
