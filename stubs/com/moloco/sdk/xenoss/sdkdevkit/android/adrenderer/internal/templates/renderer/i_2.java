// Stand-in for an internal class of the Moloco ads SDK (not served): the web view a template ad is
// rendered in. No template ad is ever rendered.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer;

import android.content.Context;
import android.webkit.WebView;

public class i_2 extends WebView {
    public i_2(Context context) {
        super(context);
    }
}
