package app.databinding;

import android.view.View;
import android.widget.TextView;

import binding.DataBindingBase;

public abstract class PairBinding extends DataBindingBase {

    public static final int defaultId = 0;

    public final View lineView;

    public final TextView labelView;

    /**
     * Stores the line and label views after handing the root to DataBindingBase.
     */
    public PairBinding(View view, View lineView, TextView labelView) {
        super(view);
        this.lineView = lineView;
        this.labelView = labelView;
    }

}
