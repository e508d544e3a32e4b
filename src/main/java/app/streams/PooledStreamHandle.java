package app.streams;

import java.io.IOException;

import okhttp3.internal.cache.DiskLruCache;

import okio.ForwardingSource;
import okio.Source;

public final class PooledStreamHandle extends ForwardingSource {
    public final DiskLruCache.Entry entry;
    public boolean closed;
    public final DiskLruCache pool;

    public PooledStreamHandle(Source outputStream, DiskLruCache pool, DiskLruCache.Entry entry) {
        super(outputStream);
        this.pool = pool;
        this.entry = entry;
    }

    @Override
    public final void close() throws IOException {
        // Runs on every call, even repeated ones.
        super.close();
        // The flag makes only the first close give up this handle's share of the entry.
        if (!this.closed) {
            this.closed = true;
            DiskLruCache streamPool = this.pool;
            DiskLruCache.Entry pooledEntry = this.entry;
            // The count drop and the zombie check happen under the pool lock; the entry is removed only
            // when the last handle closes and it is a zombie (OkHttp's internal members).
            synchronized (streamPool) {
                pooledEntry.setLockingSourceCount$okhttp(pooledEntry.getLockingSourceCount$okhttp() - 1);
                if (pooledEntry.getLockingSourceCount$okhttp() == 0 && pooledEntry.getZombie$okhttp()) {
                    streamPool.removeEntry$okhttp(pooledEntry);
                }
            }
        }
    }
}
