/*
 * Bundles several unrelated callbacks behind one function type and picks the behaviour by an
 * integer variant fixed at construction. The public constructors store their arguments into four
 * untyped slots: subject, helper, extra and handler. invoke casts those slots back according to
 * the variant, so a slot means something different in each branch. Variants 0 and 1 react to a tap
 * on an image message by opening the media or reporting a failure. Variant 2 renders a search row,
 * and variant 3 and every other value fill a lazy list for theme selection or app choice.
 */
package app.messaging.ui

import app.compose.keys.KeySelector
import app.compose.layout.ItemScope
import app.compose.rows.IndexedItemContent
import app.compose.text.IndexedKeyFunction
import app.compose.text.SearchFieldState
import app.compose.types.ContentTypeAccessor
import app.conversation.media.MediaKind
import app.conversation.model.Failed
import app.conversation.model.FileUploadContent
import app.conversation.model.ImageMessage
import app.conversation.model.Message
import app.conversation.model.Sent
import app.conversation.util.ContentUtils
import app.dispatch3.CardContent
import app.dispatch3.CardItemLambda
import app.form.CallbackAdapter
import app.messaging.conversation.MediaNavigator
import app.messaging.list.ImageMessageItem
import app.messaging.list.MessageContext
import app.messaging.screen.MediaType
import app.onboarding.ChooseAppsUiState
import app.onboarding.keys.OnboardingKeySelector
import app.onboarding.rows.AppItemContent
import app.settings2.ItemIndexAccessor
import app.theme.ThemeUiState
import app.theme.data.ThemeStore
import app.theme.ui2.ThemeHeaderContent
import app.theme.ui2.ThemeSelectionScreenKt
import app.ui.invoke.SingletonInvoker
import tr.com.sytavex.common.applock_common.datamanager.SettingsDataManager
import tr.com.sytavex.common.compose.components.search.appSearchRow
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * The primary constructor is private, so each slot layout is set only through the secondary
 * constructors. Their argument order differs from the slot order, so check the mapping before
 * adding a branch.
 */
class ChoiceListContent private constructor(
    val variant: Int,
    val subject: Any?,
    val helper: Any?,
    val extra: Any?,
    val handler: Any?
) : (Any?) -> Any? {

    /**
     * Variant 1: item goes to subject, navigator to helper, the ImageMessage to extra and the
     * failure callback to handler. invoke then expects the image URI string as its input.
     */
    constructor(
        item: ImageMessageItem,
        navigator: MediaNavigator,
        content: ImageMessage,
        onFailed: (Message) -> Unit
    ) : this(1, item, navigator, content, onFailed)

    /**
     * Variant 2 reorders its arguments: query lands in subject, fieldState in helper,
     * onValueChange in extra and modifier in handler.
     */
    constructor(
        onValueChange: Function1<*, *>,
        query: String,
        fieldState: SearchFieldState,
        modifier: Modifier
    ) : this(2, query, fieldState, onValueChange, modifier)

    /**
     * The caller chooses the variant here: first goes to subject, second to helper, callback to
     * extra and third to handler. ImageCellRenderer uses it with variant 0, passing the message
     * context, the click callback, the navigator and the upload content.
     */
    constructor(
        first: Any?,
        callback: Function1<*, *>,
        second: Any?,
        third: Any?,
        variant: Int
    ) : this(variant, first, second, callback, third)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(input: Any?): Any? {
        when (variant) {
            // Variant 0 ignores its input, reads the URI from the stored upload content and always
            // passes false for animation. A status that is neither Failed nor Sent does nothing
            // and still returns Unit.
            0 -> {
                val item = subject as MessageContext
                val status = item.status
                if (status is Failed) {
                    // A failed message is handed back to the caller instead of being opened.
                    val message = item.message
                    (extra as (Any?) -> Any?).invoke(message)
                } else if (status is Sent) {
                    val content = handler as FileUploadContent
                    val uri = content.uri
                    val type = MediaType.IMAGE
                    // The stored media type's raw value is mapped to a MediaKind before the viewer
                    // is opened.
                    val kind = MediaKind.fromValue(content.mediaType.value)
                    (helper as MediaNavigator).openMedia(uri, type, false, kind)
                }
                return Unit
            }
            1 -> {
                // Variant 1 opens the URI passed in as input rather than one read from the
                // content, and asks ContentUtils whether the image is animated.
                val uri = input as String
                val item = subject as ImageMessageItem
                val status = item.status
                // Sent is checked before Failed here, the reverse of variant 0; any other status
                // is a no-op.
                if (status is Sent) {
                    val type = MediaType.IMAGE
                    val content = extra as ImageMessage
                    val animated = ContentUtils.isAnimated(content)
                    val kind = MediaKind.fromValue(content.mediaType.value)
                    (helper as MediaNavigator).openMedia(uri, type, animated, kind)
                } else if (status is Failed) {
                    val message = item.message
                    (handler as (Message) -> Unit).invoke(message)
                }
                return Unit
            }
            2 -> {
                // Variant 2 returns whatever appSearchRow produces for the given item scope,
                // unlike the list-building branches, which return Unit.
                val scope = input as ItemScope
                val query = subject as String
                val fieldState = helper as SearchFieldState
                return appSearchRow(
                    extra as (String) -> Unit,
                    query,
                    fieldState,
                    handler as Modifier,
                    scope
                )
            }
            3 -> {
                // Variant 3 fills the theme list: a header built from the UI state, store and
                // settings manager, then a spacer, then content chosen by the mode's ordinal.
                val scope = input as LazyListScope
                val store = helper as ThemeStore
                val settingsDataManager = handler as SettingsDataManager
                val uiState = subject as ThemeUiState
                val onAction = extra as Function1<*, *>
                val header = ThemeHeaderContent(uiState, onAction, store, settingsDataManager)
                // The header content is wrapped as a composable lambda and cast to the item
                // content type that LazyListScope.item expects. Item keys such as "header" must
                // stay unique within the list.
                scope.item("header", content = composableLambdaInstance(385392179, true, header) as @Composable LazyItemScope.() -> Unit)
                scope.item("section_spacer", content = ThemeSelectionScreenKt.sectionSpacer as @Composable LazyItemScope.() -> Unit)
                // Ordinal 0 adds only a divider. Ordinal 1 adds a card, a divider and one row per
                // theme. Any other ordinal throws NoWhenBranchMatchedException.
                when (uiState.mode.ordinal) {
                    0 -> scope.item("smart_divider", content = ThemeSelectionScreenKt.smartDivider as @Composable LazyItemScope.() -> Unit)
                    1 -> {
                        // Both wrappers forward to onAction: the first drives the my-themes card
                        // and the second is handed to every theme row.
                        val openThemes = SingletonInvoker(13, onAction)
                        val onThemeClick = CallbackAdapter(17, onAction)
                        val card = CardContent(openThemes, 7)
                        scope.item("my_themes_card", content = composableLambdaInstance(532589371, true, card) as @Composable LazyItemScope.() -> Unit)
                        scope.item("divider", content = ThemeSelectionScreenKt.divider as @Composable LazyItemScope.() -> Unit)
                        val keySelector = KeySelector(22)
                        val themes = uiState.themes
                        val size = themes.size
                        val keys = IndexedKeyFunction(14, keySelector, themes)
                        val contentTypes = ItemIndexAccessor(themes, 1)
                        val itemContent = IndexedItemContent(1, themes, onThemeClick)
                        val content = composableLambdaInstance(-632812321, true, itemContent)
                        // Each row's key, content type and content are all looked up by index into
                        // the same themes list, so the count must come from that list too.
                        scope.items(size, keys as (Int) -> Any, contentTypes as (Int) -> Any?, content as @Composable LazyItemScope.(Int) -> Unit)
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                return Unit
            }
            else -> {
                // Any variant other than 0 to 3 builds the app-choice list: two fixed cards, then
                // optional category rows.
                val scope = input as LazyListScope
                val onAction = extra as Function1<*, *>
                val uiState = subject as ChooseAppsUiState
                val decide = CardItemLambda(11, uiState, onAction)
                scope.item("decide", content = composableLambdaInstance(1742386247, true, decide) as @Composable LazyItemScope.() -> Unit)
                // Here helper is a no-argument callback for the select-own card, whereas in the
                // other branches it holds a navigator, field state or store.
                val onSelectOwn = helper as () -> Unit
                val selectOwn = CardItemLambda(12, uiState, onSelectOwn)
                scope.item("select_own", content = composableLambdaInstance(1883486462, true, selectOwn) as @Composable LazyItemScope.() -> Unit)
                if (uiState.showCategories) {
                    // Only categories that contain at least one app are listed.
                    val categories = ChooseAppsUiState.categories.filter { category ->
                        uiState.apps.any { it.category == category }
                    }
                    val keySelector = OnboardingKeySelector(12)
                    // For example, with categories A, B and C and apps only in A and C, the count
                    // is 2 and rows 0 and 1 index into the filtered list.
                    val size = categories.size
                    val keys = IndexedKeyFunction(27, keySelector, categories)
                    val contentTypes = ContentTypeAccessor(categories, 7)
                    // handler is a two-argument toggle callback passed into every category row.
                    val onToggle = handler as Function2<*, *, *>
                    val itemContent = AppItemContent(categories, uiState, onToggle, 1)
                    val content = composableLambdaInstance(-632812321, true, itemContent)
                    scope.items(size, keys as (Int) -> Any, contentTypes as (Int) -> Any?, content as @Composable LazyItemScope.(Int) -> Unit)
                }
                return Unit
            }
        }
    }
}
