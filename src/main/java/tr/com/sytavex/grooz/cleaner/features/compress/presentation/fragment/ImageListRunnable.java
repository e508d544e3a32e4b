/*
 * Runnable wrapper for ImageListFragment scroll resets. The kind, from 0 to 4 or any other value,
 * selects one of six static actions.
 */
package tr.com.sytavex.grooz.cleaner.features.compress.presentation.fragment;

public final class ImageListRunnable implements Runnable {
    public final int kind;
    public final ImageListFragment fragment;

    public ImageListRunnable(ImageListFragment imageListFragment, int n) {
        this.kind = n;
        this.fragment = imageListFragment;
    }

    @Override
    public final void run() {
        // Kinds 0 and 1 use the first sort-item helper, now and later, and kinds 2 and 3 use the
        // second helper the same way. Kind 4 scrolls up and hides progress, and any other value
        // scrolls up after sorting.
        switch (this.kind) {
            default: {
                ImageListFragment.scrollToTopAfterSort(this.fragment);
                return;
            }
            case 4: {
                ImageListFragment.scrollToTopAndHideProgress(this.fragment);
                return;
            }
            case 3: {
                ImageListFragment$setupSelectedSortItem$2.resetListScrollLater(this.fragment);
                return;
            }
            case 2: {
                ImageListFragment$setupSelectedSortItem$2.resetListScroll(this.fragment);
                return;
            }
            case 1: {
                ImageListFragment$setupSelectedSortItem$1.resetListScrollLater(this.fragment);
                return;
            }
            case 0: 
        }
        ImageListFragment$setupSelectedSortItem$1.resetListScroll(this.fragment);
    }
}
