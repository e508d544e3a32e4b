// Stand-in for an internal class of the ad-quality SDK (p.haeg, not served): a web view watcher. No ad is
// ever inspected, so it does nothing.
package p.haeg.dashboard;

import android.webkit.WebView;

import kotlin.Unit;

public class kw {
    public static Object g(kw owner, WebView webView) {
        return Unit.INSTANCE;
    }
}
