/*
 * Package, display name, optional icon and uid of an app, with hand-written equality that compares
 * all four fields.
 */
package app.usage

import android.graphics.drawable.Drawable

class AppModel(
    val packageName: String,
    val appName: String,
    val iconDrawable: Drawable?,
    val uid: Int?
) {
    override fun toString(): String {
        return "AppModel(packageName='$packageName', appName='$appName', iconDrawable=$iconDrawable, uid=$uid)"
    }

    override fun hashCode(): Int {
        // Combines the fields with the usual multiplier of 31; hashCode on a null icon or uid
        // gives 0, so null values are allowed.
        return ((packageName.hashCode() * 31 + appName.hashCode()) * 31 + iconDrawable.hashCode()) * 31 + uid.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if(this === other) return true
        else if(other !is AppModel)
            return false
        else if(packageName != other.packageName)
            return false
        else if(appName != other.appName)
            return false
        else if(iconDrawable != other.iconDrawable)
            return false
        else return uid == other.uid
    }

}
