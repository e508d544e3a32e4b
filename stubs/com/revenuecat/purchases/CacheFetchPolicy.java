// Stand-in for the RevenueCat purchases SDK: how customer info may be read from cache.
package com.revenuecat.purchases;

public enum CacheFetchPolicy {
    CACHE_ONLY,
    FETCH_CURRENT,
    NOT_STALE_CACHED_OR_CURRENT,
    CACHED_OR_FETCHED
}
