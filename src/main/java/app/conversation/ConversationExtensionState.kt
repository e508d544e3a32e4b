package app.conversation

/**
 * State for rendering the conversation extension.
 *
 * @property contentState Defines the type of screen to be presented.
 * @property iconColor Integer representing the Color value for ConversationExtension's icon.
 * @property backgroundColor Integer representing the Color value for ConversationExtension's background.
 * @property buttonBackgroundColor Integer representing the Color value for button's background.
 * @property textColor Integer representing the Color value for text.
 * @property buttonColor Integer representing the Color value for button.
 * @property indicatorColor Integer representing the Color value of the loading indicator.
 * @property navigationButtonBackgroundColor Integer representing the Color value of the navigation button's background.
 * @property focusedStateBorderColor Integer representing the Color value of the focused border.
 * @property title String representing the title for ConversationExtension.
 * @property url String representing the url for ConversationExtension.
 * @property userAgent String representing the user agent.
 * @property showBackButton Boolean indicating if the Back Button should render.
 */
internal data class ConversationExtensionState(
    val contentState: ConversationExtensionStatus,
    val iconColor: Int,
    val backgroundColor: Int,
    val buttonBackgroundColor: Int,
    val textColor: Int,
    val buttonColor: Int,
    val indicatorColor: Int,
    val navigationButtonBackgroundColor: Int,
    val focusedStateBorderColor: Int,
    val title: String,
    val url: String,
    val userAgent: String,
    val showBackButton: Boolean,
)
