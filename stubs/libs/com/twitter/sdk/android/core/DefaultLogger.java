// Stand-in for Twitter Kit's DefaultLogger (not served by any reachable registry): writes the
// kit's messages to logcat at or above the given level.
package com.twitter.sdk.android.core;

import android.util.Log;

public class DefaultLogger {

    private final int level;

    public DefaultLogger(int level) {
        this.level = level;
    }

    void log(int priority, String message) {
        if (priority >= level) {
            Log.println(priority, "Twitter", message);
        }
    }
}
