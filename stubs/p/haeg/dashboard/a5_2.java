// Stand-in for an internal class of the ad-quality SDK (p.haeg, not served): its task runner and
// the task type it runs. No ad is ever inspected, so it holds no work of its own.
package p.haeg.dashboard;

public class a5_2 {
    public interface a_2 {
        void run();
    }
}
