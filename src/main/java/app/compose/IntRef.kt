/*
 * Mutable boxed Int whose toString adds its hash code in hexadecimal.
 */
package app.compose

public class IntRef(public var element: Int) {
    override fun toString(): String = "IntRef(element = $element)@${hashCode().toString(16)}"
}
