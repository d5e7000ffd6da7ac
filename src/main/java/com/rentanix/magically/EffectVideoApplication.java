package com.rentanix.magically;

import android.app.Application;
import android.content.Context;

import d.d.a.a_2;
import d.j.e1;

import e.a.a.a.f_2;

public class EffectVideoApplication extends Application {


    public static EffectVideoApplication instance;
    public static Context appContext;

    /**
     * Assigning here makes instance available as soon as the process creates the application,
     * before onCreate runs.
     */
    public EffectVideoApplication() {
        instance = this;
    }

    public static synchronized EffectVideoApplication getInstance() {
        return instance;
    }


    @Override
    public void onCreate() {
        super.onCreate();
        f_2.a(this, new a_2());
        // appContext stays null until onCreate reaches this line.
        appContext = getApplicationContext();
        e1.f_2 builder = e1.e(this);
        builder.a(e1.n.Notification);
        builder.a(true);
        builder.a();
    }


}
