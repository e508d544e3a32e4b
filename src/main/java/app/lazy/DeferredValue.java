/*
 * Holds a value that may not exist yet. While the field equals the shared PENDING sentinel,
 * callers of whenReady are chained onto waiters under the object's lock; otherwise they receive
 * the value at once. get forwards to whichever supplier is currently stored.
 */
package app.lazy;

import deferred.ChainedCallback;
import deferred.Sentinel;
import pool.ObjectPool;
import util.Callback;
import util.Supplier;

public final class DeferredValue implements Supplier {
    public static final ObjectPool WAITER_POOL;
    public static final Sentinel PENDING;
    public Callback waiters;
    public volatile Supplier value;

    static {
        WAITER_POOL = new ObjectPool(4);
        PENDING = new Sentinel(2);
    }

    public DeferredValue(ObjectPool waiters, Supplier pending) {
        this.waiters = waiters;
        this.value = pending;
    }

    // Hands the value to the waiter now if it is set, otherwise queues the waiter.
    public final void whenReady(Callback waiter) {
        Supplier value = this.value;
        // This unlocked fast path uses the volatile read to see a set value without taking the
        // lock.
        if (value != PENDING) {
            waiter.handle(value);
            return;
        }
        Supplier delegated = null;
        synchronized (this) {
            // The value is read again under the lock because it may have been set since the first
            // read, and queuing on a stale read could add a waiter after the value arrived.
            value = this.value;
            if (value != PENDING) {
                delegated = value;
            } else {
                this.waiters = new ChainedCallback(29, this.waiters, waiter);
            }
        }
        // The waiter runs outside the lock, so its callback cannot hold up other threads waiting
        // on this monitor.
        if (delegated != null) {
            waiter.handle(value);
        }
    }

    @Override
    public final Object get() {
        return this.value.get();
    }
}
