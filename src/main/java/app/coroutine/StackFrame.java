/*
 * Each frame hands back its caller's frame, so frames form a chain that can be walked upward.
 */
package app.coroutine;

public interface StackFrame {
    StackFrame getCallerFrame();
}
