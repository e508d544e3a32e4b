/*
 * Loads a typed value by key and derives a string key from a value.
 */
package app.serialization;

public interface KeyValueReader {
    Object load(Class type, String key);

    String encodeKey(Class type, Object value);
}
