// Stand-in (library internal, no public class; named under an invented package by DispatchLambda2):
// a handler of modifier nodes.
package handlers

import androidx.compose.ui.Modifier

fun interface NodeHandler {
    fun handle(node: Modifier.Node?)
}
