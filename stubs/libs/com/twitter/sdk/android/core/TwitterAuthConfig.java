// Stand-in for Twitter Kit's TwitterAuthConfig (not served by any reachable registry): the
// consumer key and secret the app signs in with.
package com.twitter.sdk.android.core;

public class TwitterAuthConfig {

    final String consumerKey;
    final String consumerSecret;

    public TwitterAuthConfig(String consumerKey, String consumerSecret) {
        this.consumerKey = consumerKey;
        this.consumerSecret = consumerSecret;
    }
}
