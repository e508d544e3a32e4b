/*
 * Turns a set of providers into one set of their results, built on the first get and reused after
 * that.
 */
package app.lazy;

import com.google.firebase.inject.Provider;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class LazySetSupplier implements Provider {
    public volatile Set<Provider> delegates;
    public volatile Set<Object> instance;

    // Resolves every delegate once, on first access, and drops the delegates afterwards.
    @Override
    public final Object get() {
        // This is double-checked locking: because instance is volatile, later calls skip the lock
        // once the set is published.
        if (this.instance == null) {
            synchronized (this) {
                if (this.instance == null) {
                    // A set backed by ConcurrentHashMap rejects null, so a delegate that returns
                    // null throws NullPointerException, and equal results from two delegates
                    // collapse into one element.
                    Set<Object> set = Collections.newSetFromMap(new ConcurrentHashMap());
                    synchronized (this) {
                        for (Provider delegate : this.delegates) {
                            set.add(delegate.get());
                        }
                        this.instance = set;
                        this.delegates = null;
                    }
                }
            }
        }
        // Each call wraps the shared set in a new unmodifiable view, so callers cannot add to it.
        return Collections.unmodifiableSet(this.instance);
    }
}
