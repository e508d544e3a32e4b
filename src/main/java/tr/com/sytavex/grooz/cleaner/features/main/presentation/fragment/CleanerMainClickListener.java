/*
 * A single click listener class whose caseId selects which static CleanerMainFragment handler
 * receives the clicked view. Values 0 through 10 each map to one handler, for example 2 to
 * onApkFilesClickLambda and 7 to onBackClickLambda. Any other value falls through to
 * onPhotoCompressClickLambda.
 */
package tr.com.sytavex.grooz.cleaner.features.main.presentation.fragment;

import android.view.View;

public final class CleanerMainClickListener implements View.OnClickListener {
    /**
     * Fixed at construction; one fragment can back several listeners that differ only in this
     * value.
     */
    public final int caseId;
    public final CleanerMainFragment fragment;

    public CleanerMainClickListener(CleanerMainFragment cleanerMainFragment, int i) {
        this.caseId = i;
        this.fragment = cleanerMainFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Every case returns right after its handler, so exactly one handler runs per click.
        switch (this.caseId) {
            case 0:
                CleanerMainFragment.onVideoCompressClickLambda(this.fragment, view);
                return;
            case 1:
                CleanerMainFragment.onBlurryClickLambda(this.fragment, view);
                return;
            case 2:
                CleanerMainFragment.onApkFilesClickLambda(this.fragment, view);
                return;
            case 3:
                CleanerMainFragment.onDuplicateFilesClickLambda(this.fragment, view);
                return;
            case 4:
                CleanerMainFragment.onBigFilesClickLambda(this.fragment, view);
                return;
            case 5:
                CleanerMainFragment.onScreenshotClickLambda(this.fragment, view);
                return;
            case 6:
                CleanerMainFragment.onTempFilesClickLambda(this.fragment, view);
                return;
            case 7:
                CleanerMainFragment.onBackClickLambda(this.fragment, view);
                return;
            case 8:
                CleanerMainFragment.onDuplicatePhotoClickLambda(this.fragment, view);
                return;
            case 9:
                CleanerMainFragment.onDuplicateVideoClickLambda(this.fragment, view);
                return;
            case 10:
                CleanerMainFragment.onSimilarPhotosClickLambda(this.fragment, view);
                return;
            // The default branch takes 11 and also any negative or larger id, so an unexpected
            // caseId silently runs onPhotoCompressClickLambda rather than failing.
            default:
                CleanerMainFragment.onPhotoCompressClickLambda(this.fragment, view);
                return;
        }
    }
}
