/*
 * Contract for a keyed cache that stores, fetches, removes and clears typed values.
 */
package app.serialization;

public interface CacheStore {
    void store(Object value, Class type, String key);

    Object fetch(String key, Class type);

    void clear();

    void remove(String key);
}
