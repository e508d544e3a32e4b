/*
 * Passes the root view up to DataBindingBase and adds nothing else.
 */
package app.databinding;

import android.view.View;

import binding.DataBindingBase;

public abstract class CheckItemBindingBase extends DataBindingBase {

    public CheckItemBindingBase(View view) {
        super(view);
    }
}
