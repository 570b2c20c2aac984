// Stand-in for Twitter Kit's TwitterAuthToken (not served by any reachable registry): the OAuth
// token and secret the app sends to its own login endpoint.
package com.twitter.sdk.android.core;

public class TwitterAuthToken {

    public final String token;
    public final String secret;

    public TwitterAuthToken(String token, String secret) {
        this.token = token;
        this.secret = secret;
    }
}
