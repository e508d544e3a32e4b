// Stand-in for the support-chat SDK's internal call result (the SDK is not served): a call either
// succeeded with a value or failed with a cause.
package action

sealed class ConversationKitResult<out T>

class Success<out T>(val value: T) : ConversationKitResult<T>()

class Failure(val cause: Throwable) : ConversationKitResult<Nothing>()
