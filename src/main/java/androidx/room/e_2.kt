package androidx.room

import androidx.sqlite.SQLiteConnection
import androidx.activity.result.ActivityResult
import com.revenuecat.purchases.PurchasesError
import tr.com.sytavex.common.premium.RevenueCatManager

/**
 * Callback that hands its argument and [delegate] to the handler selected by [kind].
 */
class e_2(@JvmField val kind: Int, @JvmField val delegate: () -> Unit) : Function1<Any?, Any?> {

    /**
     * Each branch casts data to the type its handler expects, so a mismatched argument throws
     * ClassCastException.
     */
    override fun invoke(data: Any?): Any? {
        return when (kind) {
            // RoomDatabase.runInTransaction's connection lambda: it only runs delegate.
            0 -> {
                data as SQLiteConnection
                delegate.invoke()
            }
            // RevenueCatManager.restorePurchases' onError lambda: it only runs delegate.
            1 -> {
                data as PurchasesError
                delegate.invoke()
            }
            // Any kind other than 0 or 1 treats data as an ActivityResult and only runs delegate.
            2 -> {
                data as ActivityResult
                delegate.invoke()
                Unit
            }
            else -> {
                data as ActivityResult
                delegate.invoke()
                Unit
            }
        }
    }
}
