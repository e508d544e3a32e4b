/*
 * Room entity: one locked app per row, keyed by package name.
 */
package com.jallania.applockpro.features.apps.data.model

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "locked_app")
data class LockedApps(
    @PrimaryKey val packageName: String
) {
    fun parsePackageName(): String {
        // "a.b/C" gives "a.b"; with no slash, indexOf is -1 and substring throws.
        return packageName.substring(0, packageName.indexOf("/"))
    }
}
