// Stand-in (library internal, no public class; named under an invented package by DispatchLambda2):
// Compose text internals (TextLinkScope with its annotators and TextAnnotatorScope, the selection
// handle enum); the text itself is the public AnnotatedString.
package textfield

import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.text.AnnotatedString

class TextTransformer(@JvmField var text: AnnotatedString? = null) {
    @JvmField val transforms: SnapshotStateList<Any?> = SnapshotStateList()
}

class TextTransformScope(@JvmField var text: AnnotatedString?)

enum class TextHandle { Cursor, SelectionStart, SelectionEnd }
