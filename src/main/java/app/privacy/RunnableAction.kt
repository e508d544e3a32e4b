/*
 * Adapts a Runnable to a Kotlin () -> Unit, and each invoke runs it once.
 */
package app.privacy

internal class RunnableAction(
    val runnable: Runnable,
    val kind: Int
) : Function0<Unit> {
    override fun invoke() {
        runnable.run()
    }
}
