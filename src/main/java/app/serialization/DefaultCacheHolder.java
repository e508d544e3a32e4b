package app.serialization;

public final class DefaultCacheHolder extends ComposableLambdaBase {
    /**
     * Single shared instance; the class is final and adds no members of its own.
     */
    public static final DefaultCacheHolder INSTANCE = new DefaultCacheHolder();
}
