/*
 * A shared no-op function object; invoking it does nothing and returns Unit.
 */
package app.lambda

object UnitProvider : () -> Unit {
    override fun invoke() {

    }
}
