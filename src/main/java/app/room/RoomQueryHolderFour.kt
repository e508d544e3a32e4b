/*
 * Holds a Room database alongside a QueryHelper built with the constant 4.
 */
package app.room

import androidx.room.RoomDatabase

import M6.QueryHelper

class RoomQueryHolderFour(val database: RoomDatabase) {
    val helper: QueryHelper = QueryHelper(4)
}
