// Stand-in for the Google Analytics hit builders: an event builder that collects fields into a map.
package com.google.android.gms.analytics;

import java.util.LinkedHashMap;
import java.util.Map;

public class HitBuilders {
    public static class EventBuilder {
        private final Map<String, String> fields = new LinkedHashMap<>();

        public EventBuilder set(String key, String value) {
            fields.put(key, value);
            return this;
        }

        public Map<String, String> build() {
            return fields;
        }
    }
}
