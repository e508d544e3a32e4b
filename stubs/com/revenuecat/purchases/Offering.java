// Stand-in for the RevenueCat purchases SDK: one offering (its packages). The stand-in never returns one.
package com.revenuecat.purchases;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Offering {
    private final String identifier;
    private final String serverDescription;
    private final List<Package> availablePackages;

    public Offering(String identifier, String serverDescription, List<Package> availablePackages) {
        this.identifier = identifier;
        this.serverDescription = serverDescription;
        this.availablePackages = Collections.unmodifiableList(new ArrayList<>(availablePackages));
    }

    public String getIdentifier() {
        return identifier;
    }

    public String getServerDescription() {
        return serverDescription;
    }

    public List<Package> getAvailablePackages() {
        return availablePackages;
    }

    public Package getPackage(String identifier) {
        for (Package p : availablePackages) {
            if (p.getIdentifier().equals(identifier)) {
                return p;
            }
        }
        return null;
    }

    private Package ofType(PackageType type) {
        for (Package p : availablePackages) {
            if (p.getPackageType() == type) {
                return p;
            }
        }
        return null;
    }

    public Package getMonthly() {
        return ofType(PackageType.MONTHLY);
    }

    public Package getAnnual() {
        return ofType(PackageType.ANNUAL);
    }

    public Package getWeekly() {
        return ofType(PackageType.WEEKLY);
    }

    public Package getLifetime() {
        return ofType(PackageType.LIFETIME);
    }
}
