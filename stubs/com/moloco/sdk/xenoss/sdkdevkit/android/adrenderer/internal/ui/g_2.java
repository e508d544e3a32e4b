// Stand-in for an internal class of the Moloco ads SDK (not served): the ad renderer's link
// holder. No ad is ever rendered, so opening a link does nothing.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui;

public final class g_2 {
    public final LinkOpener b = new LinkOpener();

    public static final class LinkOpener {
        public void e(String url) {
        }
    }
}
