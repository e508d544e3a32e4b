// Stand-in for an internal class of the ad-quality SDK (p.haeg, not served): its debug dashboard.
// No ad is ever inspected, so the dashboard has no rows.
package p.haeg.dashboard;

public final class d9_2 {
    /** A dashboard row. */
    public static final class f_2 {
    }
}
