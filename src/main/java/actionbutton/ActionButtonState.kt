package actionbutton

import op.SenderType
import op.SourceType

/** State rendered by [ActionButtonView]. */
internal data class ActionButtonState(
  val text: String,
  val uri: String?,
  val isSupported: Boolean,
  val urlSource: String?,
  val backgroundColor: Int?,
  val textColor: Int?,
  val actionId: String?,
  val isLoading: Boolean,
  val size: SourceType,
  val loadingColor: Int?,
  val sourceType: SenderType,
)
