/*
 * Adds a nullable name to a fragment destination and fills it from the FragmentNavigator
 * attributes when the destination is inflated. Equality and hashing both include the name, so two
 * destinations with the same base fields but different names are never equal.
 */
package app.fragment

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import androidx.navigation.Navigator
import androidx.navigation.fragment.FragmentNavigator

class FragmentDestination(fragmentNavigator: Navigator<out FragmentNavigator.Destination>) : FragmentNavigator.Destination(fragmentNavigator) {
    public var name: String? = null

    override fun hashCode(): Int {
        val result = super.hashCode()
        val name = this.name
        var nameIntentCode: Int = 0
        if (name != null) {
            nameIntentCode = name.hashCode()
        }
        // A null name adds 0, so the hash is then 31 times the base hash.
        return 31 * result + nameIntentCode
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return if (other != null && other is FragmentDestination) {
            // Instances of other destination classes are never equal to this one.
            super.equals(other) && this.name == other.name
        } else false
    }

    /**
     * The name is read from index 0 of FragmentNavigator styleable; the array is recycled once the value is copied.
     */
    override fun onInflate(context: Context, attrs: AttributeSet) {
        super.onInflate(context, attrs)
        val array: TypedArray = context.obtainStyledAttributes(attrs, androidx.navigation.fragment.R.styleable.FragmentNavigator, 0, 0)
        this.name = array.getString(0)
        array.recycle()
    }
}
