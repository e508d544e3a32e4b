/*
 * Captures eight arguments at construction and replays them, in the same order, to the static
 * ga_2.b when run, so the call can be queued and executed later.
 */
package ads.dispatch;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;

import p.haeg.dashboard.a5_2;
import p.haeg.dashboard.ga_2;

public final class DeferredCall implements a5_2.a_2 {

    public final ga_2 owner;

    public final HashSet primarySet;

    /**
     * A WeakReference does not keep its referent alive, so by the time run executes, get may
     * already return null.
     */
    public final WeakReference reference;

    public final String firstValue;

    public final String secondValue;

    public final ArrayList items;

    public final boolean flag;

    public final HashSet secondarySet;

    public DeferredCall(ga_2 owner, HashSet hashSet, WeakReference weakReference, String str, String str2, ArrayList arrayList, boolean z, HashSet hashSet2) {
        this.owner = owner;
        this.primarySet = hashSet;
        this.reference = weakReference;
        this.firstValue = str;
        this.secondValue = str2;
        this.items = arrayList;
        this.flag = z;
        this.secondarySet = hashSet2;
    }

    @Override
    public final void run() {
        // Every captured field is passed on unchanged; nothing is copied or checked here.
        ga_2.b(this.owner, this.primarySet, this.reference, this.firstValue, this.secondValue, this.items, this.flag, this.secondarySet);
    }
}
