package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import binding.DataBindingBase;

import com.jallania.applockpro.R;

/**
 * The binding InfoBinding.inflate builds over R.layout.item_notification_app (an app row of the
 * notification list).
 */
public final class InfoItemBinding extends InfoBinding {

    public static final SparseIntArray viewIdIndex;

    public long dirtyFlags = -1L;
    public InfoItemBinding(View view) {
        // 5 slots: the root at 0, then icon, title, subtitle and detail.
        this(view, DataBindingBase.mapBindings(view, 5, viewIdIndex));
    }

    private InfoItemBinding(View view, Object[] views) {
        super(view, (ImageView) views[1], (TextView) views[2], (TextView) views[3], (TextView) views[4]);
        setRootTag(view);
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    static {
        viewIdIndex = new SparseIntArray();
        viewIdIndex.put(R.id.info_icon_view, 1);
        viewIdIndex.put(R.id.info_title_view, 2);
        viewIdIndex.put(R.id.info_subtitle_view, 3);
        viewIdIndex.put(R.id.info_detail_view, 4);
    }

}
