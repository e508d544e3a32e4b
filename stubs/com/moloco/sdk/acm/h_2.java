// Stand-in for an internal class of the Moloco ads SDK (not served): a metrics event with its
// tags. Events are kept in memory only; nothing is sent.
package com.moloco.sdk.acm;

import java.util.LinkedHashMap;
import java.util.Map;

public final class h_2 {
    public final String name;
    public final Map<String, String> tags = new LinkedHashMap<>();

    public h_2(String name) {
        this.name = name;
    }

    public h_2 a(String key, String value) {
        tags.put(key, value);
        return this;
    }
}
