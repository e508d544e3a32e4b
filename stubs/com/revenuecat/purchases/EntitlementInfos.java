// Stand-in for the RevenueCat purchases SDK: a customer's entitlements, all and active ones.
package com.revenuecat.purchases;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class EntitlementInfos {
    private final Map<String, EntitlementInfo> all;
    private final Map<String, EntitlementInfo> active;

    public EntitlementInfos(Map<String, EntitlementInfo> all) {
        this.all = Collections.unmodifiableMap(new LinkedHashMap<>(all));
        Map<String, EntitlementInfo> activeOnes = new LinkedHashMap<>();
        for (Map.Entry<String, EntitlementInfo> e : all.entrySet()) {
            if (e.getValue().isActive()) {
                activeOnes.put(e.getKey(), e.getValue());
            }
        }
        this.active = Collections.unmodifiableMap(activeOnes);
    }

    public Map<String, EntitlementInfo> getAll() {
        return all;
    }

    public Map<String, EntitlementInfo> getActive() {
        return active;
    }

    public EntitlementInfo get(String identifier) {
        return all.get(identifier);
    }
}
