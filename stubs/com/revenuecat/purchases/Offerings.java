// Stand-in for the RevenueCat purchases SDK: all offerings. The stand-in's are empty: no current offering, none by id.
package com.revenuecat.purchases;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class Offerings {
    private final Offering current;
    private final Map<String, Offering> all;

    public Offerings(Offering current, Map<String, Offering> all) {
        this.current = current;
        this.all = Collections.unmodifiableMap(new LinkedHashMap<>(all));
    }

    public Offering getCurrent() {
        return current;
    }

    public Map<String, Offering> getAll() {
        return all;
    }

    public Offering getOffering(String identifier) {
        return all.get(identifier);
    }

    public Offering get(String identifier) {
        return getOffering(identifier);
    }
}
