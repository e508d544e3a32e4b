/*
 * Tells a DiffUtil-driven list which old and new items are the same entry and whether that entry's
 * contents changed, for six item families selected by the viewType given at construction. Mode 0
 * compares Images, 1 message log entries, 2 ZalveTroLocalModel, 3 ThemeModel, 4
 * AppNetworkStatsModel, and every other value AppUsageStatsModel. Each mode casts both items to
 * its type, so a list must hold only the type its mode expects. For text and image messages,
 * areItemsTheSame calls comparePostbacks, which uses findPostback to pull the postback action from
 * each side.
 */
package app.ads.feed

import androidx.recyclerview.widget.DiffUtil
import app.conversation.model.ActionType
import app.conversation.model.ComponentBase
import app.conversation.model.MessageType
import app.conversation.model.ImageMessage
import app.conversation.model.Postback
import app.conversation.model.TextMessage
import app.conversation2.PostbackDiffData
import app.blocker.model.ZalveTroLocalModel
import app.usage.AppNetworkStatsModel
import app.usage.AppUsageStatsModel
import com.sytavex.evraria.core.data.Image
import com.jallania.applockpro.features.themes.domain.model.entities.ThemeModel
import messagelog.CarouselEntry
import messagelog.DividerEntry
import messagelog.FileMessageEntry
import messagelog.FormEntry
import messagelog.FormResponseEntry
import messagelog.ImageMessageEntry
import messagelog.LoadMoreEntry
import messagelog.MessageLogEntry
import messagelog.QuickReplyEntry
import messagelog.StatusEntry
import messagelog.TextMessageEntry

class ItemDiffCallback(val viewType: Int) : DiffUtil.ItemCallback<Any>() {
    companion object {
        /**
         * Compare old and new components to see if there are changes in postback data.
         */
        fun comparePostbacks(
            oldComponent: ComponentBase,
            newComponent: ComponentBase,
            isText: Boolean
        ): PostbackDiffData {
            val oldPostbackMessageAction =
                findPostback(oldComponent, isText)
            val newPostbackMessageAction =
                findPostback(newComponent, isText)

            // Each flag is only a non-null test on the matching action, so callers can branch on
            // the flags first and then compare the actions themselves.
            return PostbackDiffData(
                isOldPostbackMessageAction = oldPostbackMessageAction != null,
                isNewPostbackMessageAction = newPostbackMessageAction != null,
                oldPostbackMessageAction = oldPostbackMessageAction,
                newPostbackMessageAction = newPostbackMessageAction,
            )
        }

        private fun findPostback(
            component: ComponentBase,
            isText: Boolean
        ): Postback? {
            // isText picks the cast: true requires a TextMessage and false an ImageMessage,
            // otherwise a ClassCastException is thrown.
            val actions = if (isText) {
                (component as TextMessage).actions
            } else {
                (component as ImageMessage).actions
            }
            // Null actions give null, and only the first action whose source is POSTBACK is
            // returned, even when there are more.
            return actions?.find { action -> action.source == ActionType.POSTBACK } as Postback?
        }
    }

    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        return when (viewType) {
            // Images count as the same item when their hashCodes match, so identity follows
            // however Image computes hashCode.
            0 -> ((oldItem as Image).hashCode() == (newItem as Image).hashCode())
            // Entries of different classes are never the same item; matching classes fall to a
            // per-class rule, which uses the message id for most classes and the entry's own id
            // for quick replies and load-more rows.
            1 -> when {
                oldItem is DividerEntry && newItem is DividerEntry -> oldItem.text == newItem.text
                oldItem is StatusEntry && newItem is StatusEntry -> oldItem.text == newItem.text
                oldItem is TextMessageEntry && newItem is TextMessageEntry -> {
                    val oldMessage = oldItem.message
                    val newMessage = newItem.message
                    // An entry whose message content is not TEXT on both sides is treated as a new
                    // item, even when the ids are equal.
                    if (oldMessage.content.type == MessageType.TEXT && newMessage.content.type == MessageType.TEXT) {
                        val postbackDiffData = comparePostbacks(oldMessage.content, newMessage.content, true)
                        val isContentSameId = oldMessage.id == newMessage.id
                        if (postbackDiffData.isOldPostbackMessageAction && postbackDiffData.isNewPostbackMessageAction) {
                            // Both carry a postback action: ids and actions must match
                            isContentSameId && (postbackDiffData.newPostbackMessageAction == postbackDiffData.oldPostbackMessageAction)
                        } else {
                            // When only one side, or neither, has a postback, the id alone
                            // decides: an old id 7 with no postback and a new id 7 that gained one
                            // still count as the same item.
                            isContentSameId
                        }
                    } else {
                        false
                    }
                }

                oldItem is ImageMessageEntry && newItem is ImageMessageEntry -> {
                    val oldMessage = oldItem.message
                    val newMessage = newItem.message
                    // Same rules as the text branch, with IMAGE content and the ImageMessage cast
                    // in findPostback.
                    if (oldMessage.content.type == MessageType.IMAGE && newMessage.content.type == MessageType.IMAGE) {
                        val postbackDiffData = comparePostbacks(oldMessage.content, newMessage.content, false)
                        val isContentSameId = oldMessage.id == newMessage.id
                        if (postbackDiffData.isOldPostbackMessageAction && postbackDiffData.isNewPostbackMessageAction) {
                            // Both carry a postback action: ids and actions must match
                            isContentSameId && (postbackDiffData.newPostbackMessageAction == postbackDiffData.oldPostbackMessageAction)
                        } else {
                            isContentSameId
                        }
                    } else {
                        false
                    }
                }

                oldItem is FileMessageEntry && newItem is FileMessageEntry -> {
                    oldItem.message.id == newItem.message.id
                }

                oldItem is CarouselEntry && newItem is CarouselEntry -> {
                    oldItem.message.id == newItem.message.id
                }

                oldItem is FormEntry && newItem is FormEntry -> {
                    oldItem.message.id == newItem.message.id
                }

                oldItem is FormResponseEntry && newItem is FormResponseEntry -> {
                    oldItem.message.id == newItem.message.id
                }

                oldItem is QuickReplyEntry && newItem is QuickReplyEntry -> {
                    oldItem.id == newItem.id
                }

                oldItem is LoadMoreEntry && newItem is LoadMoreEntry -> {
                    oldItem.id == newItem.id
                }

                else -> false
            }

            2 -> (oldItem as ZalveTroLocalModel).packageName == (newItem as ZalveTroLocalModel).packageName
            3 -> (oldItem as ThemeModel).hashCode() == (newItem as ThemeModel).hashCode()
            // Network rows are matched by appName, not by package name as usage rows are in the
            // else branch.
            4 -> (oldItem as AppNetworkStatsModel).app.appName == (newItem as AppNetworkStatsModel).app.appName
            else -> (oldItem as AppUsageStatsModel).app.packageName == (newItem as AppUsageStatsModel).app.packageName
        }
    }

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        return when (viewType) {
            // Modes 0 to 2 rely on the items' own equals, so any field that equals covers counts
            // as a content change.
            0 -> (oldItem as Image) == (newItem as Image)
            1 -> (oldItem as MessageLogEntry) == (newItem as MessageLogEntry)
            2 -> (oldItem as ZalveTroLocalModel) == (newItem as ZalveTroLocalModel)
            // Themes matched by hashCode redraw only when isThemeSelected differs; no other field
            // is compared.
            3 -> (oldItem as ThemeModel).isThemeSelected == (newItem as ThemeModel).isThemeSelected
            // The app's name is the identity. The row redraws when the name, uploaded or downloaded changes.
            4 -> (oldItem as AppNetworkStatsModel).app.appName == (newItem as AppNetworkStatsModel).app.appName && (oldItem as AppNetworkStatsModel).uploaded == (newItem as AppNetworkStatsModel).uploaded && (oldItem as AppNetworkStatsModel).downloaded == (newItem as AppNetworkStatsModel).downloaded
            else -> (oldItem as AppUsageStatsModel).app.packageName == (newItem as AppUsageStatsModel).app.packageName && (oldItem as AppUsageStatsModel).totalTime == (newItem as AppUsageStatsModel).totalTime

        }
    }
}
