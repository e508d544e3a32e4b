// Stand-in for a clickable item of the support-chat SDK's UI (the SDK is not served): it holds the
// callback its click runs.
package item

class ClickableItem(val onClick: (() -> Unit)? = null)
