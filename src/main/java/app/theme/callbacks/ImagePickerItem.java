/*
 * Immutable value for one row of an image picker: an icon resource value, a label and an integer
 * pick mode. equals compares all three fields and hashCode combines the same three, so equal items
 * hash alike.
 */
package app.theme.callbacks;



public final class ImagePickerItem {
    public final int icon;
    public final String text;
    public final int pickMode;

    public ImagePickerItem(int icon, String text, int pickMode) {
        this.icon = icon;
        this.text = text;
        this.pickMode = pickMode;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ImagePickerItem)) {
            return false;
        }
        ImagePickerItem imagePickerItem = (ImagePickerItem) obj;
        // A null text throws NullPointerException here, as it does in hashCode.
        return this.icon == imagePickerItem.icon && this.text.equals(imagePickerItem.text) && this.pickMode == imagePickerItem.pickMode;
    }

    public final int hashCode() {
        // Computes (icon*31 + text hash)*31 + pickMode; for example icon 1, text "A" (hash 65) and
        // pickMode 2 give (31+65)*31+2 = 2978.
        return Integer.hashCode(this.pickMode) + (Integer.hashCode(this.icon) * 31 + this.text.hashCode()) * 31;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ImagePickerBottomSheetDialogItem(icon=");
        sb.append(this.icon);
        sb.append(", text=");
        sb.append(this.text);
        sb.append(", pick_mode=");
        sb.append(this.pickMode);
        sb.append(")");
        return sb.toString();
    }
}
