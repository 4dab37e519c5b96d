// Stand-in for Google Analytics' HitBuilders: builds the parameters of a screen-view hit.
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

public class HitBuilders {
    static final String HIT_TYPE = "&t";
    static final String SCREENVIEW = "screenview";

    public static class ScreenViewBuilder {
        public Map<String, String> build() {
            Map<String, String> hit = new HashMap<>();
            hit.put(HIT_TYPE, SCREENVIEW);
            return hit;
        }
    }
}
