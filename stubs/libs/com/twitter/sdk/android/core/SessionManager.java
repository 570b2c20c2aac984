// Stand-in for Twitter Kit's SessionManager (not served by any reachable registry): the active
// session, which stays empty because the stand-in sign-in always fails.
package com.twitter.sdk.android.core;

public class SessionManager<T> {

    private T activeSession;

    public T getActiveSession() {
        return activeSession;
    }
}
