/*
 * Maps each Action to a result by its type. A few types are answered straight from the action's
 * own fields, such as the server URL, config or badge count. Most are passed to a matching method
 * on the s_2 manager, and any type not listed yields ResultNone. KeepSessionAlive is the one
 * branch with its own steps: it clears a network registration flag and unregisters a callback,
 * then disconnects. The is-checks run in order, so an action that matches several types takes the
 * first matching branch.
 */
package app.auth

import app.conversation3.ConversationsFailure
import app.conversation3.Failure
import app.data.Action
import app.data.BadgeResult
import app.data.ChatEnded
import app.data.ChatEndedCallEvent
import app.data.CheckForMessages
import app.data.ClientConfigResult
import app.data.ConnectServer
import app.data.ConversationAudit
import app.data.ConversationRemoved
import app.data.ConversationsResultSuccess
import app.data.CreateConversation
import app.data.CreateDeviceToken
import app.data.ForceLogoutAndReLogin
import app.data.GetClientConfigRequest
import app.data.GetConversation
import app.data.GetConversationsRequest
import app.data.KeepSessionAlive
import app.data.KeysetPublicKeySubjectCommonName
import app.data.KeysetResolveUri
import app.data.LoadMoreMessages
import app.data.MessageReceived
import app.data.MessageUpdate
import app.data.NavigateToConversation
import app.data.OnAppStateChanged
import app.data.OnConversationDetail
import app.data.OnConversationDetailRefresh
import app.data.OnConversationProcessUpdates
import app.data.OnConversationRealtimeDetail
import app.data.OnConversationStateUpdate
import app.data.OnConversationsListUpdate
import app.data.OnConversationsStateLoaded
import app.data.OnGetWaitingTimeRequest
import app.data.OnMessageSendRequest
import app.data.OnPersonalDataDeletionUpdate
import app.data.OnProactiveMessagesReceived
import app.data.OnPropagateWindowDetach
import app.data.OnUploadFileRequest
import app.data.PollSendUploadMessages
import app.data.RefreshKeyset
import app.data.RequestBackgroundActivityIfNoPendingRequests
import app.data.ResetBadge
import app.data.ResultError
import app.data.ResultNone
import app.data.ResultOk
import app.data.UploadMessageFailed
import com.google.crypto.tink.internal.s_2

/**
 * The return type is inferred from every branch together, so a new branch whose value does not
 * share the current common supertype changes the function's type for every caller.
 */
suspend fun handleKeysetAction(action: Action, manager: s_2) = when (action) {
    is ConnectServer -> ConversationsResultSuccess(action.serverUrl)
    is RefreshKeyset -> manager.K()
    is KeepSessionAlive -> {
        // Reading manager.h once means the flag check, the flag reset and the unregister call
        // below all act on the same object.
        val networkMonitor = manager.h
        // Unregistering is attempted only while the atomic flag reads true, so a later
        // KeepSessionAlive after the flag was cleared skips straight to the disconnect.
        if (networkMonitor.isRegistered.get()) {
            // The flag is cleared before the unregister attempt, so it stays false even when that
            // call throws and the exception is caught below.
            networkMonitor.isRegistered.set(false)
            try {
                // The ?. call does nothing when connectivityManager is null, and the caught
                // IllegalArgumentException lets the disconnect below still run.
                networkMonitor.connectivityManager?.unregisterNetworkCallback(networkMonitor.networkCallback)
            } catch (e: IllegalArgumentException) {
                // Thrown when the callback is not registered.
            }
        }
        // Disconnect runs on every KeepSessionAlive whether or not a callback was unregistered,
        // and the branch reports ResultOk only after it returns without throwing.
        manager.d.disconnect()
        ResultOk
    }

    is GetClientConfigRequest -> ClientConfigResult(action.config)
    is OnAppStateChanged -> manager.E()
    is ForceLogoutAndReLogin -> ResultError(Failure(ConversationsFailure.UserAlreadyExists), null)
    is CheckForMessages -> manager.G()
    is OnConversationsStateLoaded -> manager.A(action)
    is OnConversationsListUpdate -> manager.L(action)
    is OnMessageSendRequest -> manager.O(action)
    is ChatEnded -> manager.p(action.conversationId)
    is ChatEndedCallEvent -> manager.q(action.conversationId)
    is UploadMessageFailed -> manager.r(action)
    is CreateConversation -> manager.s(action)
    is GetConversation -> manager.u(action)
    is OnUploadFileRequest -> manager.M(action)
    is PollSendUploadMessages -> manager.F(action)
    is GetConversationsRequest -> manager.v(action)
    is OnConversationProcessUpdates -> manager.B(action)
    is OnConversationRealtimeDetail -> manager.z(action)
    is OnProactiveMessagesReceived -> manager.C(action)
    is OnConversationDetail -> manager.H(action)
    is OnConversationDetailRefresh -> manager.l(action)
    is RequestBackgroundActivityIfNoPendingRequests -> manager.Q(action)
    is KeysetPublicKeySubjectCommonName -> manager.k(action)
    is OnPersonalDataDeletionUpdate -> manager.P(action)
    is LoadMoreMessages -> manager.m(action)
    is ResetBadge -> BadgeResult(action.count)
    is KeysetResolveUri -> manager.x()
    is OnConversationStateUpdate -> manager.J(action)
    is MessageReceived -> manager.n(action)
    is OnPropagateWindowDetach -> manager.w(action)
    is OnGetWaitingTimeRequest -> manager.D(action)
    is MessageUpdate -> manager.o(action)
    is ConversationAudit -> manager.I(action)
    is ConversationRemoved -> manager.t(action)
    is NavigateToConversation -> manager.N(action)
    is CreateDeviceToken -> manager.y(action)
    // Unhandled actions produce no result.
    else -> ResultNone
}
