/*
 * Sets up process-wide services before any activity runs: keeps static handles to the application
 * object and its context, starts crash reporting, and starts push notifications so they show as
 * system notifications even while the app is in the foreground.
 */
package com.rentanix.magically;

import android.app.Application;
import android.content.Context;

import com.crashlytics.android.Crashlytics;
import com.onesignal.OneSignal;
import io.fabric.sdk.android.Fabric;

public class EffectVideoApplication extends Application {


    public static EffectVideoApplication instance;
    public static Context appContext;

    public EffectVideoApplication() {
        // Assigned in the constructor, so getInstance returns this object before onCreate, while
        // appContext stays null until onCreate runs.
        instance = this;
    }

    public static synchronized EffectVideoApplication getInstance() {
        return instance;
    }


    @Override
    public void onCreate() {
        super.onCreate();
        Fabric.with(this, new Crashlytics());
        appContext = getApplicationContext();
        OneSignal.Builder builder = OneSignal.startInit(this);
        builder.inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification);
        builder.unsubscribeWhenNotificationsAreDisabled(true);
        builder.init();
    }


}
