/*
 * Holds a Room database alongside a QueryHelper built with the constant 5.
 */
package app.room

import androidx.room.RoomDatabase

import M6.QueryHelper

class RoomQueryHolderFive(val database: RoomDatabase) {
    val helper: QueryHelper = QueryHelper(5)
}
