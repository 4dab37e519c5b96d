package com.music.veena.veenamusic;

import android.app.Application;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

/**
 * The application class named in the manifest. The fragments cast getApplication() to it and
 * report their screens through its one shared Tracker.
 */
public class AnalyticsApplication extends Application {
    private Tracker mTracker;

    /**
     * Makes the Tracker on the first call and returns the same one afterwards.
     */
    synchronized public Tracker getDefaultTracker() {
        // The method is synchronized, so two first calls on different threads still make only one
        // Tracker.
        if (mTracker == null) {
            GoogleAnalytics analytics = GoogleAnalytics.getInstance(this);
            mTracker = analytics.newTracker("UA-00000000-0");
        }
        return mTracker;
    }
}
