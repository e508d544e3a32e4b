/*
 * Applies a stored boolean to the single argument of invoke, dispatching on mode either to a
 * static helper or to an inline sign flip.
 */
package app.dispatch6;

import androidx.room.support.AutoClosingRoomOpenHelper;

import com.inmobi.media.Ha_2;
import com.inmobi.media.xi_2;

import androidx.sqlite.db.SupportSQLiteDatabase;
import lambdas.ObjectFunction;

/**
 * Carries one boolean into three unrelated callees. The type of param depends on mode: xi_2,
 * Integer, or SupportSQLiteDatabase.
 */
public final class FlagFunction implements ObjectFunction {
    public final int mode;
    public final boolean flag;

    public FlagFunction(boolean flag, int mode) {
        this.mode = mode;
        this.flag = flag;
    }

    @Override
    public final Object invoke(Object param) {
        switch (mode) {
            case 0:
                return Ha_2.a(flag, (xi_2) param);
            case 1:
                // Unboxing throws NullPointerException on a null param and ClassCastException if
                // param is not an Integer.
                int value = (Integer) param;
                // Negates when flag is set, so 5 becomes -5, while flag false returns 5 unchanged;
                // Integer.MIN_VALUE negates to itself by overflow.
                return flag ? -value : value;
            default:
                return AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase.l(flag, (SupportSQLiteDatabase) param);
        }
    }
}
