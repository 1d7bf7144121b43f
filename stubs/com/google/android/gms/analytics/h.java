// Stand-in for the Google Analytics event hit builder: collects fields into a map.
package com.google.android.gms.analytics;

import java.util.LinkedHashMap;
import java.util.Map;

public class h {
    private final Map<String, String> fields = new LinkedHashMap<>();

    public h a(String key, String value) {
        fields.put(key, value);
        return this;
    }

    public Map<String, String> a() {
        return fields;
    }
}
