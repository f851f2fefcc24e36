/*
 * Stand-in for the Facebook SDK entry point (the ad and app-event services are not rebuilt here).
 * Only the member the app calls; it keeps nothing and talks to no server.
 */
package com.facebook;

import android.content.Context;

public final class FacebookSdk {

    private FacebookSdk() {
    }

    /**
     * The context is ignored; the real SDK sets itself up from it.
     */
    public static void sdkInitialize(Context context) {
    }
}
