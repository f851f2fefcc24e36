/*
 * Initializes app-wide services at process start: the base application, then the Facebook SDK
 * before its activation event is logged, then AppEventLogger.
 */
package com.ixtalor.cooler.master;

import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;

import unnamed.AppEventLogger;
import unnamed.BaseApplication;

public class CoolerApplication extends BaseApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        FacebookSdk.sdkInitialize(this);
        AppEventsLogger.activateApp(this);

        AppEventLogger.init(this);
    }
}
