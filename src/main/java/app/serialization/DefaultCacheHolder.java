/*
 * Single shared StorageType instance, reached through the static INSTANCE field.
 */
package app.serialization;

public final class DefaultCacheHolder extends StorageType {
    public static final DefaultCacheHolder INSTANCE = new DefaultCacheHolder();
}
