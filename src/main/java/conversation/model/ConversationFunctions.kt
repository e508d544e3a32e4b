/*
 * A single function object dispatches on a fixed index to many small lambdas: type casts that
 * return their argument, JSON builder and descriptor setup, JSON entry formatting, SQLite queries,
 * and an accessibility setting. The index is set at construction and never changes, so each
 * instance behaves as one lambda. Passing an argument of the wrong type for an index throws
 * ClassCastException.
 */
package conversation.model

import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.liveRegion
import androidx.sqlite.SQLiteConnection
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonBuilder
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import androidx.room.util.getColumnIndexOrThrow
import app.blocker.model.ZalveTroLocalModel
import app.conversation.model.Conversation2
import chatitem.ChatItem
import com.jallania.applockpro.features.intruder.data.source.local.dao.IntruderDao_Impl
import conversations.ConversationListEntry
import app.ui.lambdas.ImageCellRendering
import app.imageviewer.ImageViewerRendering
import kotlinx.serialization.json.JsonElement
import messagelog.MessageLogItem
import messagesdivider.MessagesDividerItem
import quickreply.MessageItem
import quickreply.QuickReplyItem
import receipt.MessageReceiptItem
import app.timing.ResponseTimeHolder

/**
 * Indices 0 to 28 have their own branches; any other index, negative ones included, wraps a
 * Conversation2 in a ConversationListEntry.
 */
class ConversationFunctions(val index: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (index) {
            // Cast-only branches (0, 2, 5, 7, 9 to 12, 17, 25, 26, 28) return the input unchanged
            // and fail fast on a type mismatch.
            0 -> {
                p1 as HeaderItem
            }

            1 -> {
                (p1 as JsonBuilder).run {
                    // Lets decoding skip JSON keys that have no matching property instead of
                    // failing.
                    ignoreUnknownKeys = true
                }

                Unit
            }

            2 -> p1 as ImageCellRendering
            3 -> {
                (p1 as ClassSerialDescriptorBuilder).run {
                    // Registers five named elements, each with no annotations and marked not
                    // optional.
                    element("JsonPrimitive", JsonPrimitive.serializer().descriptor, emptyList(), false)
                    element("JsonNull", JsonNull.serializer().descriptor, emptyList(), false)
                    element("JsonLiteral", PrimitiveSerialDescriptor("kotlinx.serialization.json.JsonLiteral", PrimitiveKind.STRING), emptyList(), false)
                    element("JsonObject", JsonObject.serializer().descriptor, emptyList(), false)
                    element("JsonArray", JsonArray.serializer().descriptor, emptyList(), false)
                }

                Unit
            }

            4 -> {
                // The result is the key as a quoted JSON string, then ':', then value.toString().
                val (key, value) = p1 as Map.Entry<String, JsonElement>
                val builder = StringBuilder()
                // JsonPrimitive renders the key quoted, so the entry id to 5 yields "id":5.
                builder.append(JsonPrimitive(key))
                builder.append(':').append(value).toString()
            }

            5 -> p1 as ImageViewerRendering
            6 -> Unit
            7 -> p1 as MessagesDividerItem
            // Reads every row into models in cursor order; each column lookup throws if that
            // column is missing.
            8 -> (p1 as SQLiteConnection).prepare("SELECT * FROM zalvetro_table").use { statement ->
                val _columnIndexOfPackageName = getColumnIndexOrThrow(statement, "packageName")
                val _columnIndexOfTime = getColumnIndexOrThrow(statement, "time")
                val _columnIndexOfDurationInSecond = getColumnIndexOrThrow(statement, "durationInSecond")
                val _result = mutableListOf<ZalveTroLocalModel>()
                while (statement.step()) {
                    var _item: ZalveTroLocalModel
                    val _tmpTime: Int
                    // The stored 64-bit value is narrowed to Int, keeping only its low 32 bits.
                    _tmpTime = statement.getLong(_columnIndexOfTime).toInt()
                    val _tmpDurationInSecond: Long?
                    if (statement.isNull(_columnIndexOfDurationInSecond)) {
                        _tmpDurationInSecond = null
                    } else {
                        _tmpDurationInSecond = statement.getLong(_columnIndexOfDurationInSecond)
                    }
                    _item = ZalveTroLocalModel(statement.getText(_columnIndexOfPackageName), _tmpTime, _tmpDurationInSecond)
                    _result.add(_item)
                }
                _result
            }

            9 -> p1 as MessageItem
            10 -> p1 as MessageItem
            11 -> p1 as MessageItem
            12 -> p1 as QuickReplyItem
            // Indices 13 to 16 hand the connection to the intruder DAO helpers and return whatever
            // they return.
            13 -> IntruderDao_Impl.queryIntrudersData(p1 as SQLiteConnection)
            14 -> IntruderDao_Impl.deleteAllStatement(p1 as SQLiteConnection)
            15 -> IntruderDao_Impl.queryNotSeenIntruder(p1 as SQLiteConnection)
            16 -> IntruderDao_Impl.setIntruderSeenStatement(p1 as SQLiteConnection)
            17 -> p1 as MessageReceiptItem
            // Indices 6 and 18 to 24 ignore the argument and return Unit.
            18 -> Unit
            19 -> Unit
            20 -> Unit
            21 -> Unit
            22 -> Unit
            23 -> Unit
            24 -> Unit
            25 -> p1 as MessageLogItem
            26 -> p1 as ChatItem
            27 -> {
                val receiver = p1 as SemanticsPropertyReceiver
                // Assertive makes screen readers announce changes to this node at once,
                // interrupting current speech.
                receiver.liveRegion = LiveRegionMode.Assertive

                Unit
            }

            28 -> p1 as ResponseTimeHolder
            else -> ConversationListEntry(p1 as Conversation2)
        }
    }
}
