/*
 * Declares the Room database with the LockedApp and ThemeModel entities at schema version 2, with
 * schema export on and Converters registered for column types. It exposes one accessor for each of
 * the two DAOs and the migration from version 1 to version 2.
 */
package com.torlelix.applocker.features.apps.data.source.local.database;

import entity.LockedApp;

import schema.DatabaseMigration;

import converter.Converters;

import androidx.room.Database;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import com.torlelix.applocker.features.themes.domain.model.entities.ThemeModel;

import data.ImageCropBinding;

import theme.ThemeDao;

@Database(entities = {LockedApp.class, ThemeModel.class}, version = 2, exportSchema = true)
@TypeConverters({Converters.class})
public abstract class AppDatabase extends RoomDatabase {


    public abstract ImageCropBinding lockedAppDao();

    public abstract ThemeDao themeDao();


    // Schema migration from version 1 to version 2.
    public static final DatabaseMigration MIGRATION_1_2 = new DatabaseMigration(1, 2);
}
