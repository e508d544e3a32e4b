/*
 * Returns true for keys absent from the wrapped Bundle; each kind value runs the same check.
 */
package navigation

import android.os.Bundle

class MissingKeyPredicate(
    val kind: Int,
    val bundle: Bundle,
) : (String) -> Boolean
{
    override fun invoke(obj: String): Boolean =
        when(this.kind) {
            0 -> !this.bundle.containsKey(obj)
            else -> !this.bundle.containsKey(obj)
        }
}
