// Stand-in for the support-chat SDK's internal Intent-extra property delegate (the SDK is not served),
// as app.conversation2.ImageViewerIntentKeys uses it: the property reads and writes the extra stored
// under [key]; kind 0 is a Boolean (false when absent), any other kind a String ("" when absent).
package app.messaging.conversation

import android.content.Intent
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class IntentExtraDelegate<T>(val key: String, val kind: Int) : ReadWriteProperty<Intent, T> {
    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Intent, property: KProperty<*>): T =
        (if (kind == 0) thisRef.getBooleanExtra(key, false) else thisRef.getStringExtra(key) ?: "") as T

    override fun setValue(thisRef: Intent, property: KProperty<*>, value: T) {
        if (kind == 0) thisRef.putExtra(key, value as Boolean) else thisRef.putExtra(key, value as String)
    }
}
