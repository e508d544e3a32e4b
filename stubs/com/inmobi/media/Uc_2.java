// Stand-in for an internal class of the InMobi ads SDK (not served): the native ad's listener
// callbacks (loaded, ad info, failed). No ad ever loads, so they do nothing.
package com.inmobi.media;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiNative;

import kotlin.Unit;

public class Uc_2 {
    public static Unit a(Uc_2 owner, AdMetaInfo info, InMobiNative ad) {
        return Unit.INSTANCE;
    }

    public static Unit a(Uc_2 owner, Fk_2 value, InMobiNative ad) {
        return Unit.INSTANCE;
    }

    public static Unit a(Uc_2 owner, InMobiAdRequestStatus status, InMobiNative ad) {
        return Unit.INSTANCE;
    }
}
