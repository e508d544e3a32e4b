/*
 * Acts as a one-argument function object whose behaviour is chosen by the kind fixed at
 * construction and checked again on every invoke. Most kinds first cast the Any? argument to the
 * type they need, so a wrong type throws ClassCastException before any work is done. The branches
 * log a notification-permission result, run raw SQLite reads on ad_events and theme_table,
 * configure a kotlinx JsonBuilder, install Ktor's default transformers on an HttpClient, or pass a
 * connection to a generated DAO function. The return type is Any?, so callers get Unit, an Int, a
 * List, a Boolean or the DAO's result, depending on kind.
 */
package app.settings2

import kotlinx.serialization.json.JsonBuilder
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.modules.contextual
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import com.jallania.applockpro.features.themes.domain.model.entities.ThemeModel
import java.util.Date
import tr.com.sytavex.grooz.browser.core.data.source.local.dao.BookmarkDao_Impl
import tr.com.sytavex.grooz.browser.core.data.source.local.dao.HistoryDao_Impl
import tr.com.sytavex.grooz.cleaner.core.data.source.local.dao.BlurryDao_Impl
import tr.com.sytavex.grooz.cleaner.core.data.source.local.dao.DuplicateFileDao_Impl
import tr.com.sytavex.grooz.cleaner.core.data.source.local.dao.DuplicatePhotoDao_Impl
import tr.com.sytavex.grooz.cleaner.core.data.source.local.dao.DuplicateVideoDao_Impl
import tr.com.sytavex.grooz.cleaner.core.data.source.local.dao.SimilarPhotoDao_Impl
import zendesk.ui.android.common.button.ButtonView
import timber.log.Timber
import io.ktor.client.HttpClient
import io.ktor.client.plugins.defaultTransformers
import serialization.AnyValueSerializer
import serialization.DateSerializer

class DispatchFunction1(val kind: Int) : (Any?) -> Any? {
    override operator fun invoke(value: Any?): Any? = when (kind) {
        0 -> {
            // A non-Boolean argument throws ClassCastException and a null one throws
            // NullPointerException; otherwise either outcome only logs and returns Unit.
            val isEnabled = value as Boolean
            if (isEnabled) {
                val logger = Timber.Forest
                // Forest.tag applies only to the next log call, so it must run directly before d.
                logger.tag("NOTIFICATION")
                logger.d("Push Notification izni verildi")
            } else {
                val logger = Timber.Forest
                logger.tag("NOTIFICATION")
                logger.d("Bildirim izni verilmedi")
            }
            Unit
        }
        1 -> {
            val connection = value as SQLiteConnection
            // COUNT(*) always yields exactly one row, so step normally returns true and the else
            // branch is only a fallback that reports 0. For example, three rows with synced = 0
            // give 3.
            val statement = connection.prepare("SELECT COUNT(*) FROM ad_events WHERE synced = 0")

            try {
                if (statement.step()) {
                    // toInt keeps only the low 32 bits, so a count above Int.MAX_VALUE would come
                    // back wrapped.
                    statement.getLong(0).toInt()
                } else {
                    0
                }
            } finally {
                // Closing in finally releases the prepared statement even when step or getLong
                // throws.
                statement.close()
            }
        }
        2 -> {
            val receiver = value as JsonBuilder
            with(receiver) {
                // encodeDefaults writes properties that equal their defaults. ignoreUnknownKeys
                // skips unknown JSON fields instead of failing. explicitNulls = false omits null
                // properties when encoding and lets missing nullable fields decode as null.
                // isLenient accepts relaxed syntax such as unquoted strings. The block returns
                // Unit.
                encodeDefaults = true
                ignoreUnknownKeys = true
                explicitNulls = false
                isLenient = true
            }
        }
        3 -> {
            val connection = value as SQLiteConnection
            val statement = connection.prepare("SELECT * FROM theme_table")

            try {
                // Column indexes are looked up once before the loop. Each call throws if
                // theme_table lacks that column, so a renamed column fails here rather than on
                // each row.
                val idIndex = getColumnIndexOrThrow(statement, "id")
                val passCodeTypeIndex = getColumnIndexOrThrow(statement, "passCodeType")
                val backgroundTypeIndex = getColumnIndexOrThrow(statement, "backgroundType")
                val backgroundImageUriIndex = getColumnIndexOrThrow(statement, "backgroundImageUri")
                val backgroundSolidColorIdIndex = getColumnIndexOrThrow(statement, "backgroundSolidColorId")
                val backgroundGradientColorIdIndex = getColumnIndexOrThrow(statement, "backgroundGradientColorId")
                val foregroundPrimaryColorIdIndex = getColumnIndexOrThrow(statement, "foregroundPrimaryColorId")
                val foregroundSecondaryColorIdIndex = getColumnIndexOrThrow(statement, "foregroundSecondaryColorId")

                // Builds one ThemeModel per row in the order SQLite returns them, which is not
                // guaranteed without ORDER BY; an empty table gives an empty list.
                buildList<ThemeModel> {
                    while (statement.step()) {
                        // Each nullable column is checked with isNull first because getLong reads
                        // NULL as 0, which would make an unset color id look like id 0. The id is
                        // read without that check, and the last argument is false for every row.
                        add(
                            ThemeModel(
                                statement.getLong(idIndex).toInt(),
                                if (statement.isNull(passCodeTypeIndex)) null else statement.getText(passCodeTypeIndex),
                                if (statement.isNull(backgroundTypeIndex)) null else statement.getText(backgroundTypeIndex),
                                if (statement.isNull(backgroundImageUriIndex)) null else statement.getText(backgroundImageUriIndex),
                                if (statement.isNull(backgroundSolidColorIdIndex)) null else statement.getLong(backgroundSolidColorIdIndex).toInt(),
                                if (statement.isNull(backgroundGradientColorIdIndex)) null else statement.getLong(backgroundGradientColorIdIndex).toInt(),
                                if (statement.isNull(foregroundPrimaryColorIdIndex)) null else statement.getLong(foregroundPrimaryColorIdIndex).toInt(),
                                if (statement.isNull(foregroundSecondaryColorIdIndex)) null else statement.getLong(foregroundSecondaryColorIdIndex).toInt(),
                                false,
                            ),
                        )
                    }
                }
            } finally {
                statement.close()
            }
        }
        4 -> {
            val receiver = value as HttpClient
            // Ktor's default transformers: one interceptor on the request pipeline's render phase
            // and two on the response pipeline's parse phase, in this order.
            receiver.defaultTransformers()
            Unit
        }
        5 -> {
        }
        6 -> {
        }
        7 -> {
            val connection = value as SQLiteConnection
            // Kinds 7 to 9 and 14 to 22 each cast the argument to SQLiteConnection and return
            // whatever the named DAO function returns, so the result type varies by kind.
            BookmarkDao_Impl.queryAllBookmarks(connection)
        }
        8 -> {
            val connection = value as SQLiteConnection
            HistoryDao_Impl.deleteAllHistoryStatement(connection)
        }
        9 -> {
            val connection = value as SQLiteConnection
            HistoryDao_Impl.queryAllHistory(connection)
        }
        10 -> {
            // The cast does not check element types, and the iterator is returned without being
            // advanced.
            val sequence = value as Sequence<*>
            sequence.iterator()
        }
        11 -> {
            // This kind ignores its argument.
            h.g_2.i.invoke()
        }
        12 -> {
            // isInstance returns false for null, so a null argument gives false rather than
            // throwing.
            io.bidmachine.analytics.internal.h.a_2::class.java.isInstance(value)
        }
        13 -> {
            // Accepts any argument, null included, and returns true only for null.
            value == null
        }
        14 -> {
            val connection = value as SQLiteConnection
            BlurryDao_Impl.deleteAllStatement(connection)
        }
        15 -> {
            val connection = value as SQLiteConnection
            BlurryDao_Impl.queryAllBlurry(connection)
        }
        16 -> {
            val connection = value as SQLiteConnection
            BlurryDao_Impl.queryAllBlurrySync(connection)
        }
        17 -> {
            val connection = value as SQLiteConnection
            BlurryDao_Impl.queryBlurryCount(connection)
        }
        18 -> {
            val connection = value as SQLiteConnection
            DuplicateFileDao_Impl.queryDuplicateFiles(connection)
        }
        19 -> {
            val connection = value as SQLiteConnection
            DuplicatePhotoDao_Impl.queryDuplicatePhotos(connection)
        }
        20 -> {
            val connection = value as SQLiteConnection
            DuplicateVideoDao_Impl.queryDuplicateVideos(connection)
        }
        21 -> {
            val connection = value as SQLiteConnection
            SimilarPhotoDao_Impl.querySimilarPhotos(connection)
        }
        22 -> {
            val connection = value as SQLiteConnection
            SimilarPhotoDao_Impl.queryAllSimilarPhoto(connection)
        }
        23 -> {
            val builder = value as JsonBuilder
            with(builder) {
                encodeDefaults = true
                ignoreUnknownKeys = true
                explicitNulls = false
                isLenient = true
                // The flags are set as in kind 2. This kind also registers contextual serializers
                // for Date and Any in the serializers module.
                serializersModule = SerializersModule {
                    // Registering Date and Any as contextual lets properties marked @Contextual of
                    // those types use DateSerializer and AnyValueSerializer.
                    contextual(Date::class, DateSerializer)
                    contextual(Any::class, AnyValueSerializer)
                }
            }
        }
        24 -> {
        }
        25 -> {
            // The cast checks only that the argument is a Map; key and value types are not
            // verified.
            val map = value as Map<*, *>
            n0.c_2(map)
        }
        26 -> {
            // Returns the argument unchanged, null included.
            value
        }
        27 -> {
        }
        28 -> {
        }
        else -> {
            // Every kind not matched above lands here. The cast throws ClassCastException for an
            // argument of another type; otherwise the argument itself is returned.
            val rendering = value as nq.b_2
            val buttonField = ButtonView.u
            rendering
        }
    }
}
