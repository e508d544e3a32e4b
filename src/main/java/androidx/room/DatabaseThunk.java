/*
 * Binds a RoomDatabase to one of three static RoomDatabase helpers, chosen by the case number, as
 * a one-argument Kotlin function returning that helper's result. Index 1 expects a
 * DatabaseConfiguration; index 0 and every other index expect a ConversationPairDetailsDao_Impl.
 */
package androidx.room;

import dao.ConversationPairDetailsDao_Impl;

import kotlin.jvm.functions.Function1;

public final class DatabaseThunk implements Function1 {
    public final  int switchIndex;
    public final  RoomDatabase database;

    public DatabaseThunk(RoomDatabase roomDatabase, int i) {
        this.switchIndex = i;
        this.database = roomDatabase;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.switchIndex) {
            case 0:
                return RoomDatabase.e(this.database, (ConversationPairDetailsDao_Impl) obj);
            case 1:
                return RoomDatabase.f(this.database, (DatabaseConfiguration) obj);
            default:
                return RoomDatabase.c(this.database, (ConversationPairDetailsDao_Impl) obj);
        }
    }
}
