/*
 * Declares the Room database with the Album and Image entities at schema version 1, with one DAO
 * accessor for albums and one for album images.
 */
package com.sytavex.evraria.core.data.source.local.database

import androidx.room.Database
import androidx.room.RoomDatabase
import com.sytavex.evraria.core.data.Image
import dao.AlbumDao
import dao.AlbumImageDao
import entity.Album

@Database(
    entities = [Album::class, Image::class],
    version = 1,
)
abstract class EvraRiaDatabase : RoomDatabase() {
    abstract fun getAlbumDao(): AlbumDao

    abstract fun getAlbumImageDao(): AlbumImageDao
}
