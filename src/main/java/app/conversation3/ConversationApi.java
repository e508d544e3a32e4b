/*
 * Asynchronous conversation operations as Kotlin suspend functions seen from Java. Each
 * Object-returning method takes its continuation last and returns either its result or the
 * coroutine-suspended marker, resuming that continuation later. addListener, removeListener,
 * setCallback and getConfig take no continuation and return at once. Several methods take a
 * specific continuation or lambda type instead of a plain Continuation, so callers must supply
 * exactly that type.
 */
package app.conversation3;

import app.conversation.model.ClientConfig;
import app.conversation.model.ConversationRoutingStatus;
import app.conversation.model.Message2;
import app.conversation.model.SubmitMode;
import app.conversation2.ConversationListenerAdapter;
import app.conversation2.InvokeContinuation;
import app.conversation2.RouteCoroutine;
import app.conversation2.SaveConversationCoroutine;
import app.conversation2.SessionFlagContinuation;
import app.conversation2.UpdateStateCoroutine;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.messaging.conversation.ConversationLoadCoroutine;
import app.messaging.conversation.ConversationPageCoroutine;
import app.routing.RoutingContinuation;

public interface ConversationApi {
    void addListener(ConversationListenerAdapter conversationListenerAdapter);

    /**
     * Takes a concrete RoutingContinuation rather than a general Continuation, so a plain
     * continuation cannot be passed here.
     */
    Object assignAgent(String str, RoutingContinuation routingContinuation);

    Object cancelRouting(Integer num, Continuation continuation2);

    Object clearCache(Continuation continuation2);

    Object closeConversation(Continuation continuation2);

    Object deleteConversation(String str, Continuation continuation2);

    Object fetchMessages(Integer num, Continuation continuation2);

    Object fetchPage(int i, ConversationPageCoroutine conversationPageCoroutine);

    Object fetchUserToken(String str, Continuation continuation2);

    ClientConfig getConfig();

    Object loadHistory(SubmitMode submitMode, Continuation continuation);

    Object loadRating(int i, ConversationLoadCoroutine conversationLoadCoroutine);

    Object markRead(Continuation continuation);

    Object pollQueue(Continuation continuation2);

    void removeListener(ConversationListenerAdapter conversationListenerAdapter);

    Object routeConversation(ConversationRoutingStatus conversationRoutingStatus, String str, RouteCoroutine routeCoroutine);

    Object refreshSession(Continuation continuation2);

    Object sendAttachment(String str, String str2, SaveConversationCoroutine saveConversationCoroutine);

    Object sendReply(Integer num, String str, SessionFlagContinuation sessionFlagContinuation);

    Object sendTimedMessage(String str, double d, InvokeContinuation invokeContinuation);

    Object submitForm(String str, Message2 message2, UpdateStateCoroutine updateStateCoroutine);

    void setCallback(ProactiveMessageStatusChanged proactiveMessageStatusChanged);

    Object updatePagination(int i, boolean z, Continuation continuation2);

    /**
     * The last parameter is a SuspendLambda, which is itself a continuation, so the call resumes
     * through that lambda.
     */
    Object uploadFile(Message2 message2, String str, SuspendLambda suspendLambda);
}
