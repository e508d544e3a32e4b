// Stand-in for an internal class of the ad-quality SDK (p.haeg, not served): a web view watcher. No ad is
// ever inspected, so it does nothing.
package p.haeg.dashboard;

import android.webkit.WebView;

import kotlin.Unit;

public class tk_2 {
    public Object a(WebView webView) {
        return Unit.INSTANCE;
    }
}
