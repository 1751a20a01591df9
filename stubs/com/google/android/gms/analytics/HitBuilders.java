// Stand-in for Google Analytics v4 com.google.android.gms.analytics.HitBuilders: builds a hit's parameter map with the
// Measurement Protocol's keys (hit type "&t", event category/action/label "&ec"/"&ea"/"&el"). Only what
// manager/Manager_GA calls.
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

public class HitBuilders {

    public static class HitBuilder<T extends HitBuilder<T>> {
        private final Map<String, String> mMap = new HashMap<>();

        @SuppressWarnings("unchecked")
        protected T set(String key, String value) {
            mMap.put(key, value);
            return (T) this;
        }

        public Map<String, String> build() {
            return new HashMap<>(mMap);
        }
    }

    public static class ScreenViewBuilder extends HitBuilder<ScreenViewBuilder> {
        public ScreenViewBuilder() {
            set("&t", "screenview");
        }
    }

    public static class EventBuilder extends HitBuilder<EventBuilder> {
        public EventBuilder() {
            set("&t", "event");
        }

        public EventBuilder setCategory(String category) {
            return set("&ec", category);
        }

        public EventBuilder setAction(String action) {
            return set("&ea", action);
        }

        public EventBuilder setLabel(String label) {
            return set("&el", label);
        }
    }
}
