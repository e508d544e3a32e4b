/*
 * Holds a per-instance lock object and offers static builders plus resolveTimeline.
 * resolveTimeline checks that the job's source is non-null and then returns the shared
 * CategoryThemesFragment instance.
 */
package media.player;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.M0_2;

import drmconfig.DrmSource;

import factory.CaseFunction;

import java.util.HashMap;

import jobs.PublishWeeklyJob;

import themes.AlertInIncorrectViewModel;
import themes.CategoryThemesFragment;

public final class MediaFactory {

    public final Object lock;

    /**
     * Both branches create a fresh Object, so objectCount does not change the result and each
     * instance gets its own lock.
     */
    public MediaFactory(final int objectCount) {
        switch (objectCount) {
            case 1: {
                this.lock = new Object();
                break;
            }
            default: {
                this.lock = new Object();
                break;
            }
        }
    }

    public static com.google.android.exoplayer2.drm.a_2 buildSubtitleTrack(final DrmSource source) {
        new com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.f_2(7);
        // getClass is called only to throw NullPointerException early when source is null.
        source.getClass();
        new HashMap<>();
        throw null;
    }

    public static AlertInIncorrectViewModel buildViewModel(final M0_2 state) {
        new CaseFunction(13);
        state.getClass();
        new HashMap<>();
        throw null;
    }

    public CategoryThemesFragment resolveTimeline(final PublishWeeklyJob job) {
        // Fails with NullPointerException when the job has no source; the returned instance does
        // not depend on the job.
        job.source.getClass();
        job.source.getClass();
        return CategoryThemesFragment.instance;
    }
}
