/*
 * Stand-in for the Facebook Audience Network settings: test devices change nothing here.
 */
package com.facebook.ads;

public final class AdSettings {

    private AdSettings() {
    }

    /**
     * The hash is dropped; the SDK's version makes that device get test ads.
     */
    public static void addTestDevice(String deviceIdHash) {
    }
}
