/*
 * Applies one stored string to the argument it is given, chosen by kind. Kinds 0 and 1 compare the
 * string with a nullable String or with a BiometricStatusPair key and return a Boolean. The other
 * kinds write the string into a DataStoreEditor and return Unit. An argument of the wrong type for
 * its kind throws at the cast.
 */
package navigation

import datastore.DataStoreEditor
import datastore.DataStoreKeys
import datastore.DataStoreUtils
import datastore.PreferenceEditor
import models.BiometricStatusPair

// kind selects which comparison or write is done with the argument
class StringArgLambda(
    val argument: String,
    val kind: Int,
) : (Any?) -> Any
{
    override fun invoke(obj: Any?): Any {
        when(this.kind) {
            0 -> {
                // A null argument is allowed here and compares unequal, since argument is a
                // non-null String.
                val str = obj as String?
                return str == this.argument
            }
            1 -> {
                val biometricStatusPair = obj as BiometricStatusPair
                return biometricStatusPair.key == this.argument
            }
            2 -> {
                val editor = obj as DataStoreEditor
                // Kinds 2, 3 and 6 and any unlisted kind all make the same two writes: the string,
                // then the int 5.
                DataStoreUtils.putString(editor, this.argument)
                DataStoreUtils.putInt(editor, 5)
                return Unit
            }
            3 -> {
                val editor = obj as DataStoreEditor
                DataStoreUtils.putString(editor, this.argument)
                DataStoreUtils.putInt(editor, 5)
                return Unit
            }
            4 -> {
                DataStoreUtils.putString(obj as DataStoreEditor, this.argument)
                return Unit
            }
            5 -> {
                val editor = obj as DataStoreEditor
                DataStoreKeys.stringKey.set(editor, this.argument)
                return Unit
            }
            6 -> {
                val editor = obj as DataStoreEditor
                DataStoreUtils.putString(editor, this.argument)
                DataStoreUtils.putInt(editor, 5)
                return Unit
            }
            7 -> {
                val editor = obj as DataStoreEditor
                (editor as PreferenceEditor).put(DataStoreKeys.preferenceKey, this.argument)
                return Unit
            }
            else -> {
                val editor = obj as DataStoreEditor
                DataStoreUtils.putString(editor, this.argument)
                DataStoreUtils.putInt(editor, 5)
                return Unit
            }
        }
    }
}
