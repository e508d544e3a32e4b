/*
 * Click listener for ImageListFragment that forwards to back, compress or sort handling, depending
 * on the kind chosen at construction.
 */
package tr.com.sytavex.grooz.cleaner.features.compress.presentation.fragment;

import android.view.View;

public final class ImageListClickHandler implements View.OnClickListener {
    public final int kind;
    public final ImageListFragment fragment;

    public ImageListClickHandler(ImageListFragment imageListFragment, int n) {
        this.kind = n;
        this.fragment = imageListFragment;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 goes back and kind 1 compresses. Any other value, such as 2, opens the sort
        // dialog.
        switch (this.kind) {
            default: {
                ImageListFragment.showSortDialog(this.fragment, view);
                return;
            }
            case 1: {
                ImageListFragment.onCompressClick(this.fragment, view);
                return;
            }
            case 0: 
        }
        ImageListFragment.onBackClick(this.fragment, view);
    }
}
