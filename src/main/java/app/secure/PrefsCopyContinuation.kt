/*
 * Copies every entry of the owner's prefs into its map, and does nothing when prefs is null.
 */
package app.secure

class PrefsCopyContinuation(owner: InitialLoadJob) {

    private val owner = owner

    fun copyPrefs() {
        val prefs = owner.prefs ?: return
        for ((key, value) in prefs.all) {
            owner.map[key] = value
        }
    }
}
