// Stand-in for a Vungle SDK network value (ad SDK, not rebuilt).
package com.vungle.ads.internal.network;

public class w_2 {
}
