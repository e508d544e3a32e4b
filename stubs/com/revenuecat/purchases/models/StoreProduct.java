// Stand-in for the RevenueCat purchases SDK: a store product (id, price, period, subscription options).
package com.revenuecat.purchases.models;

public final class StoreProduct {
    private final String id;
    private final Price price;
    private final Period period;
    private final SubscriptionOptions subscriptionOptions;
    private final SubscriptionOption defaultOption;

    public StoreProduct(String id, Price price, Period period, SubscriptionOptions subscriptionOptions,
            SubscriptionOption defaultOption) {
        this.id = id;
        this.price = price;
        this.period = period;
        this.subscriptionOptions = subscriptionOptions;
        this.defaultOption = defaultOption;
    }

    public String getId() {
        return id;
    }

    public Price getPrice() {
        return price;
    }

    public Period getPeriod() {
        return period;
    }

    public SubscriptionOptions getSubscriptionOptions() {
        return subscriptionOptions;
    }

    public SubscriptionOption getDefaultOption() {
        return defaultOption;
    }

    /** The price spread over a month; null without a period. */
    public Price pricePerMonth() {
        return pricePer(1.0 / 12.0);
    }

    /** The price spread over a week; null without a period. */
    public Price pricePerWeek() {
        return pricePer(1.0 / 52.0);
    }

    /** The price spread over a year; null without a period. */
    public Price pricePerYear() {
        return pricePer(1.0);
    }

    private Price pricePer(double yearFraction) {
        if (period == null) {
            return null;
        }
        double periodsPerYear;
        switch (period.getUnit()) {
            case DAY:
                periodsPerYear = 365.0 / period.getValue();
                break;
            case WEEK:
                periodsPerYear = 52.0 / period.getValue();
                break;
            case MONTH:
                periodsPerYear = 12.0 / period.getValue();
                break;
            case YEAR:
                periodsPerYear = 1.0 / period.getValue();
                break;
            default:
                return null;
        }
        long micros = Math.round(price.getAmountMicros() * periodsPerYear * yearFraction);
        String formatted = String.format(java.util.Locale.ROOT, "%.2f %s", micros / 1_000_000.0,
                price.getCurrencyCode());
        return new Price(formatted, micros, price.getCurrencyCode());
    }

    @Override
    public String toString() {
        return "StoreProduct(id=" + id + ")";
    }
}
