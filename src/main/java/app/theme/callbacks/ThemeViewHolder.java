package app.theme.callbacks;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.G0_2;

import bindings.AllowNotificationDialogBinding;

public final class ThemeViewHolder extends G0_2 {
    public final AllowNotificationDialogBinding binding;

    public ThemeViewHolder(AllowNotificationDialogBinding allowNotificationDialogBinding) {
        // The binding root must be a LinearLayout, or this cast throws ClassCastException.
        super((LinearLayout) allowNotificationDialogBinding.root);
        this.binding = allowNotificationDialogBinding;
    }
}
