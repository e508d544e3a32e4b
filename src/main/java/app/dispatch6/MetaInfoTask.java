/*
 * Packages a call on xa_2 together with an AdMetaInfo as a Runnable, so the call happens only when
 * run is executed.
 */
package app.dispatch6;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.media.xa_2;

public final class MetaInfoTask implements Runnable {
    public final int kind;
    public final xa_2 target;
    public final AdMetaInfo $adMetaInfo;

    public MetaInfoTask(xa_2 target, AdMetaInfo adMetaInfo, int i) {
        this.kind = i;
        this.target = target;
        this.$adMetaInfo = adMetaInfo;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Kind 0 calls xa_2.b with the stored target and metadata, and every other kind calls
        // xa_2.a with the same two arguments.
        switch (this.kind) {
            case 0:
                xa_2.b(this.target, this.$adMetaInfo);
                return;
            default:
                xa_2.a(this.target, this.$adMetaInfo);
                return;
        }
    }
}
