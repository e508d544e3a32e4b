// Stand-in for media3 DefaultAudioSink's shared audio-track release executor (private static fields
// in the library): d0 its lock, f0 the pending release count, e0 the executor.
package y8;

import java.util.concurrent.ExecutorService;

public final class x_2 {
    public static final Object d0 = new Object();
    public static int f0;
    public static ExecutorService e0;
}
