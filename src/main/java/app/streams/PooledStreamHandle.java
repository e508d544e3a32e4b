package app.streams;

import java.io.IOException;

import Vm.e_2;
import Vm.h_2;

import jn.d_2;
import jn.p_2;

public final class PooledStreamHandle extends p_2 {
    public final e_2 entry;
    public boolean closed;
    public final h_2 pool;

    public PooledStreamHandle(d_2 outputStream, h_2 pool, e_2 entry) {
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
            h_2 streamPool = this.pool;
            e_2 pooledEntry = this.entry;
            // The count drop and the f check happen under the pool lock; v runs only when the last
            // handle closes and f is set.
            synchronized (streamPool) {
                pooledEntry.h--;
                if (pooledEntry.h == 0 && pooledEntry.f) {
                    streamPool.v(pooledEntry);
                }
            }
        }
    }
}
