/*
 * A ThemeSource variant that wraps a list of themes. Its equality and hash come from the list's
 * contents and their order.
 */
package app.theme.callbacks

import com.jallania.applockpro.features.themes.data.model.ThemeModel

class ThemeSourceFromRemote(
        val list: ArrayList<ThemeModel>
) : ThemeSource() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The exact class check means an assets source with an equal list never compares equal to
        // this one.
        if (javaClass != other?.javaClass) return false

        other as ThemeSourceFromRemote

        if (list != other.list) return false

        return true
    }

    override fun hashCode(): Int {
        return list.hashCode()
    }

    override fun toString(): String {
        return "FromRemote(list=$list)"
    }
}
