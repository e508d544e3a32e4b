// Stand-in for a piece of the support-chat SDK's UI (Zendesk, not served): the two colours the
// typing indicator is drawn with.
package styles

class IndicatorStyle(val primaryValue: Int, val secondaryValue: Int)
