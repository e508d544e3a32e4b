// Stand-in for an internal class of the Moloco ads SDK (not served): the template ad's JS bridge,
// holding the ad's view (c) and the metrics recorder (d). No template ad is ever rendered.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.bridge;

public class b_2 {
    public Object c;
    public Object d;
    // Which layout of this merged holder is in use; 0 for the bridge itself.
    public int kind;

    public b_2() {
    }

    // Holder form: c is the row's root view and d its ad container.
    public b_2(int kind, Object c, Object d) {
        this.kind = kind;
        this.c = c;
        this.d = d;
    }

    // The website-blocker dialog's view binding, merged into this class: c is its root and d its
    // message text.
    public b_2(Object root, Object cancelButton, Object secondButton, Object image, Object message) {
        this.c = root;
        this.d = message;
    }
}
