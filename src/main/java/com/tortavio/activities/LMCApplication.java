/*
 * Application subclass that, on startup, initializes Firebase and Crashlytics, stores itself in a
 * static field for getInstance, and builds the Picasso instance that getPicasso hands out.
 */
package com.tortavio.activities;

import android.app.Application;

import com.crashlytics.android.Crashlytics;
import com.google.firebase.FirebaseApp;
import com.jakewharton.picasso.OkHttp3Downloader;
import com.squareup.picasso.Picasso;

import io.fabric.sdk.android.Fabric;

/**
 * <p><b>LMCApplication</b> is a global application class</p>
 *
 */
public class LMCApplication extends Application {


    public final int notificationCount = 0;
    private static LMCApplication lmcApplicationInstance;

    private Picasso picasso;


    @Override
    public void onCreate() {
        super.onCreate();
        FirebaseApp.initializeApp(this);
        Fabric.with(this, new Crashlytics());
        // getInstance returns null until onCreate has reached this assignment.
        lmcApplicationInstance = this;

        //Setup Picasso for caching images
        Picasso.Builder builder = new Picasso.Builder(this);
        // Integer.MAX_VALUE is passed as the downloader's disk cache size limit, so this setting
        // does not in practice cap the image cache.
        builder.downloader(new OkHttp3Downloader(this, Integer.MAX_VALUE));
        picasso = builder.build();
    }

    public static LMCApplication getInstance() {
        return lmcApplicationInstance;
    }

    public Picasso getPicasso() {
        return picasso;
    }

}
