package app.databinding;

import android.view.View;

import binding.DataBindingBase;

/**
 * Abstract data binding with no views of its own; subclasses look them up.
 */
public abstract class AlbumDetailViewModel extends DataBindingBase {

    public AlbumDetailViewModel(View view) {
        super(view);
    }
}
