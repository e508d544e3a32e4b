/*
 * Forwards each finished media scan's uri and path to a static method of one of two
 * MRAIDNativeFeatureProvider classes, picked by the mode fixed at construction.
 */
package app.callbacks;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.smaato.sdk.ng.mraid.nativefeature.MRAIDNativeFeatureProvider;

public final class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {

    public final int mode;

    public MediaScanListener(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onScanCompleted(String path, Uri uri) {
        // Only mode 0 picks the first class; every other value, negatives included, takes the
        // second.
        switch (mode) {
            case 0:
                MRAIDNativeFeatureProvider.b(uri, path);
                return;
            default:
                net.pubnative.lite.sdk.mraid.nativefeature.MRAIDNativeFeatureProvider.a(uri, path);
        }
    }
}
