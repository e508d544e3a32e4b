/*
 * Room entity storing each locked app under a unique key.
 */
package com.torlelix.applocker.domain.model

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "locked_app")
data class LockedApps(
    @PrimaryKey val packageName: String
) {
    /**
     * Returns the text before the first slash, e.g. "com.a.b/.Main" gives "com.a.b"; with no
     * slash, indexOf gives -1 and substring throws.
     */
    fun parsePackageName(): String {
        val packageName = packageName.substring(0, packageName.indexOf("/"))
        return packageName

    }
}
