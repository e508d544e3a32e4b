// Stand-in for androidx.databinding.ViewDataBinding (databinding-runtime, which the build does not
// carry), under the name the app's data-binding classes extend: the root, the root tag,
// mapBindings and the pending-binding hooks they call. Bindings run at once; there are no
// observable fields.
package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;

public abstract class DataBindingBase implements ViewBinding {
    private final View root;

    protected DataBindingBase(View root) {
        this.root = root;
    }

    @Override
    public View getRoot() {
        return root;
    }

    /** Marks the root as belonging to this binding, as ViewDataBinding does. */
    protected void setRootTag(View view) {
        view.setTag(this);
    }

    /** Runs the pending bindings now. */
    protected void requestRebind() {
        executePendingBindings();
    }

    public void executePendingBindings() {
        if (hasPendingBindings()) {
            executeBindings();
        }
    }

    protected abstract void executeBindings();

    public abstract boolean hasPendingBindings();

    /**
     * Slot 0 is the root; each view whose id viewIdIndex maps to an index lands in that slot.
     */
    public static Object[] mapBindings(View root, int numBindings, SparseIntArray viewIdIndex) {
        Object[] bindings = new Object[numBindings];
        bindings[0] = root;
        mapChildren(root, bindings, viewIdIndex);
        return bindings;
    }

    private static void mapChildren(View view, Object[] bindings, SparseIntArray viewIdIndex) {
        int index = viewIdIndex == null ? -1 : viewIdIndex.get(view.getId(), -1);
        if (index > 0 && index < bindings.length && bindings[index] == null) {
            bindings[index] = view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                mapChildren(group.getChildAt(i), bindings, viewIdIndex);
            }
        }
    }
}
