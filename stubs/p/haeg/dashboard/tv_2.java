// Stand-in for an internal class of the ad-quality SDK (p.haeg, not served): a web view watcher and its callback. No ad is
// ever inspected, so it does nothing.
package p.haeg.dashboard;

import android.webkit.WebView;

import kotlin.Unit;

public class tv_2 {
    public static class a_2 {
        public Object a(WebView webView) {
            return Unit.INSTANCE;
        }
    }
}
