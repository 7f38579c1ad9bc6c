package com.melsatra.umcmini;

import android.app.Application;

import com.melsatra.umcmini.activity.MainActivity;

public class VDApp extends Application {

    public static VDApp instance;
    /** What Back does now; null when nothing is open. */
    public MainActivity.BackAction backAction;

    @Override
    public void onCreate() {
        super.onCreate();
        // Code that reads instance relies on this having run before any activity.
        instance = this;
    }
}
