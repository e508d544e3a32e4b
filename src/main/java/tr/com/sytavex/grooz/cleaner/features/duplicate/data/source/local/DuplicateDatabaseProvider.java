/*
 * Builds one of three duplicate DAOs for a DuplicateDatabase_Impl, in the form of a no-argument
 * Kotlin function. The constructor fixes the database and a selector id, and each invoke call
 * returns a new DAO bound to that database.
 */
package tr.com.sytavex.grooz.cleaner.features.duplicate.data.source.local;

import kotlin.jvm.functions.Function0;
import tr.com.sytavex.grooz.cleaner.core.data.source.local.dao.DuplicateFileDao_Impl;
import tr.com.sytavex.grooz.cleaner.core.data.source.local.dao.DuplicatePhotoDao_Impl;
import tr.com.sytavex.grooz.cleaner.core.data.source.local.dao.DuplicateVideoDao_Impl;

public final class DuplicateDatabaseProvider implements Function0 {
    public final int id;
    public final DuplicateDatabase_Impl database;

    public DuplicateDatabaseProvider(DuplicateDatabase_Impl duplicateDatabase_Impl, int i) {
        this.id = i;
        this.database = duplicateDatabase_Impl;
    }

    @Override
    public final Object invoke() {
        // The id picks which of the database's lazy initializers' DAOs to build: 0 file, 1 photo,
        // 2 video, in the order DuplicateDatabase_Impl declares them.
        switch (this.id) {
            case 0:
                return new DuplicateFileDao_Impl(this.database);
            case 1:
                return new DuplicatePhotoDao_Impl(this.database);
            // Any id other than 0 or 1, including a negative one, lands here, so a wrong id yields
            // a video DAO rather than an error.
            default:
                return new DuplicateVideoDao_Impl(this.database);
        }
    }
}
