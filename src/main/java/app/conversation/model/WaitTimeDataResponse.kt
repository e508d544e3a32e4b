/*
 * JSON wrapper whose only key, waitTimeData, holds a WaitTimeData object.
 */
package app.conversation.model

import kotlinx.serialization.Serializable

@Serializable
data class WaitTimeDataResponse(val waitTimeData: WaitTimeData)
