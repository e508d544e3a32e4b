/*
 * Holds an ad's width and height. They come either from the registry's per-format defaults,
 * oriented by the current screen orientation, or from explicit values. In the mixed constructors,
 * explicit positive values override the defaults and anything else keeps them.
 */
package p.haeg.dashboard;

import android.content.res.Configuration;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.appharbr.sdk.engine.AppHarbr;
import com.appharbr.sdk.engine.adformat.AdFormat;

public class AdSize {
    public int width;
    public int height;

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }

    public AdSize(AdFormat adFormat) {
        // With no context, the orientation can't be read, so the size is 0 by 0.
        if (AppHarbr.getContext() == null) {
            width = 0;
            height = 0;
        } else if (AppHarbr.getContext().getResources().getConfiguration().orientation < Configuration.ORIENTATION_LANDSCAPE) {
            // Default dimensions are given for portrait and swapped in landscape
            this.width = AdConfigRegistry.getInstance().getAdSizeDefaults().getPortraitWidth(adFormat);
            this.height = AdConfigRegistry.getInstance().getAdSizeDefaults().getPortraitHeight(adFormat);
        } else {
            this.width = AdConfigRegistry.getInstance().getAdSizeDefaults().getPortraitHeight(adFormat);
            this.height = AdConfigRegistry.getInstance().getAdSizeDefaults().getPortraitWidth(adFormat);
        }
    }

    public AdSize(@Nullable Integer width, @Nullable Integer height) {
        // A null argument becomes 0. No format defaults are used here.
        this.width = (width != null) ? width : 0;
        this.height = (height != null) ? height : 0;
    }

    public AdSize(@NonNull AdFormat type, @Nullable Integer width, @Nullable Integer height) {
        this(type);
        // Only positive values override. For example, (BANNER, 0, 90) keeps the default width and
        // sets the height to 90.
        if (width != null && width > 0) {
            this.width = width;
        }
        if (height != null && height > 0) {
            this.height = height;
        }
    }

    public AdSize(@NonNull AdFormat type, @Nullable Object width, @Nullable Object height) {
        this(type);
        // The override applies only when both arguments are Integer. If either is another type,
        // such as a Long, both dimensions keep the format defaults.
        if (width instanceof Integer && height instanceof Integer) {
            try {
                if ((Integer) width > 0) {
                    this.width = (Integer) width;
                }
                if ((Integer) height > 0) {
                    this.height = (Integer) height;
                }
            } catch (ClassCastException e) {
                ErrorLogger.log(e);
            }
        }
    }
}
