// Stand-in for the InMobi ads SDK's banner (not served): no ad ever loads, so its merged callbacks
// (a markup arrived, a publisher callback fired) do nothing.
package com.inmobi.ads;

import com.inmobi.ads.controllers.PublisherCallbacks;

import kotlin.Unit;

public class InMobiBanner {
    public static Object a(InMobiBanner banner, byte[] response) {
        return Unit.INSTANCE;
    }

    public static Object a(InMobiBanner banner, PublisherCallbacks callbacks, boolean flag) {
        return Unit.INSTANCE;
    }
}
