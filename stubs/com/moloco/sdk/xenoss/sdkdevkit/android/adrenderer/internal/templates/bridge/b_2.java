// Stand-in for an internal class of the Moloco ads SDK (not served): the template ad's JS bridge,
// holding the ad's view (c) and the metrics recorder (d). No template ad is ever rendered.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.bridge;

public class b_2 {
    public Object c;
    public Object d;
}
