// Stand-in for Twitter Kit's Callback (not served by any reachable registry): the result of a
// sign-in attempt.
package com.twitter.sdk.android.core;

public abstract class Callback<T> {

    public abstract void success(Result<T> result);

    public abstract void failure(TwitterException exception);
}
