// Stand-in for Twitter Kit's Twitter (not served by any reachable registry): keeps the
// configuration the sign-in screens initialize it with.
package com.twitter.sdk.android.core;

import android.util.Log;

public class Twitter {

    static TwitterConfig config;

    public static void initialize(TwitterConfig twitterConfig) {
        config = twitterConfig;
        if (twitterConfig.logger != null) {
            twitterConfig.logger.log(Log.DEBUG, "Initialized (stand-in, sign-in unavailable)");
        }
    }
}
