/*
 * Holds the input for one action button: its label, optional link and fallback, identifiers and
 * loading flag.
 */
package actionbutton

import op.SenderType
import op.SourceType

data class ActionButton(
  val text: String,
  val uri: String? = null,
  val fallback: String? = null,
  val isSupported: Boolean = true,
  val urlSource: String? = null,
  val actionId: String? = null,
  val isLoading: Boolean = false,
  val size: SourceType = SourceType.FULL,
  val sourceType: SenderType = SenderType.BOT,
)
