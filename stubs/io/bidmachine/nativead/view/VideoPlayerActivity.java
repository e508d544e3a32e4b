// Stand-in for the BidMachine ads SDK's full-screen video player (not served). No ad video is
// ever played; it holds only the fields its callers set and read.
package io.bidmachine.nativead.view;

import android.app.Activity;
import android.widget.VideoView;

public class VideoPlayerActivity extends Activity {
    /** The controller of the video that opened the player. */
    public static Object f;
    /** The ad's video callback. */
    public static Object g;
    /** The listener told of the position when the player closes. */
    public Object e;
    public VideoView d;
}
