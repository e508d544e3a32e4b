/*
 * Wraps a scroll-to-top on the image-compress binding as a Runnable, choosing between the image
 * collector's version and the video collector's version by kind.
 */
package tr.com.sytavex.grooz.cleaner.features.compress.presentation.fragment;

import tr.com.sytavex.grooz.cleaner.databinding.FragmentImageCompressBinding;

public final class ImageCollectorRunnable implements Runnable {
    public final int kind;
    public final FragmentImageCompressBinding binding;

    public ImageCollectorRunnable(FragmentImageCompressBinding fragmentImageCompressBinding, int n) {
        this.kind = n;
        this.binding = fragmentImageCompressBinding;
    }

    @Override
    public final void run() {
        // Kind 0 uses the images collector, and any other value uses the video collector.
        switch (this.kind) {
            default: {
                ImageListFragment$videoCollector$1.scrollToTop(this.binding);
                return;
            }
            case 0: 
        }
        ImageListFragment$imagesCollector$1.scrollToTop(this.binding);
    }
}
