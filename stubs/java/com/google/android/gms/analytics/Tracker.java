// Stand-in for Google Analytics' Tracker: keeps the screen views sent, by screen name, for tests to read.
package com.google.android.gms.analytics;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Tracker {
    public final List<String> sentScreens = new ArrayList<>();
    private String screenName;

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public void send(Map<String, String> hit) {
        // Other hit types are dropped here, unlike the real Tracker, which sends every hit.
        if (HitBuilders.SCREENVIEW.equals(hit.get(HitBuilders.HIT_TYPE))) {
            sentScreens.add(screenName);
        }
    }
}
