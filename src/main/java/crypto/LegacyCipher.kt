// The cipher of the older encrypted password format is not part of this source, so it is not
// written here: decrypt() refuses. Only the migration of an older install reaches it
// (SettingsMigrator, for passwordValue/secretAnswerNew, which nothing in this program writes).
package crypto

class LegacyCipher(private val kind: Int) {

    fun decrypt(value: String): String =
        throw UnsupportedOperationException(
            "The older encrypted format's cipher (kind $kind) is not part of this source"
        )
}
