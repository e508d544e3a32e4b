/*
 * Decodes stored custom-fields JSON into a map, or returns null when none is stored.
 */
package app.customfields

class CustomFieldsReader(
    private val store: CustomFieldsStore
) {
    fun read(): Map<String, Any>? {
        return store.customFields?.let {
            return store.json.decodeFromString(it)
        }
    }
}
