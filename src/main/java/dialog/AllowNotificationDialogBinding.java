package dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sytavex.evraria.R;

/**
 * Binding of the vault full-size screen's overflow menu (popup_full_size_menu): one entry shows
 * the image's details, the other sets it as the album cover.
 */
public final class AllowNotificationDialogBinding implements ViewBinding {

    public final LinearLayout rootView;

    public final TextView tvFull;

    public final TextView tvNormal;

    public AllowNotificationDialogBinding(LinearLayout rootView, TextView tvFull, TextView tvNormal) {
        this.rootView = rootView;
        this.tvFull = tvFull;
        this.tvNormal = tvNormal;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static AllowNotificationDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AllowNotificationDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.popup_full_size_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AllowNotificationDialogBinding bind(View rootView) {
        // The first id whose view is missing is named in the exception.
        int id;
        missingId: {
            id = R.id.tv_full;
            TextView tvFull = ViewBindings.findChildViewById(rootView, id);
            if (tvFull == null) break missingId;
            id = R.id.tv_normal;
            TextView tvNormal = ViewBindings.findChildViewById(rootView, id);
            if (tvNormal == null) break missingId;
            return new AllowNotificationDialogBinding((LinearLayout) rootView, tvFull, tvNormal);
        }
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
