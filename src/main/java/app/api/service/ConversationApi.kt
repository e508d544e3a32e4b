/*
 * Declares the Retrofit service for the conversation backend, whose implementation Retrofit
 * generates from these annotations. Every path starts with v2/apps/{appId} and then branches into
 * app-user-scoped calls (appusers/{appUserId}) and conversation-scoped calls
 * (conversations/{conversationId}). The interface holds no state, so each call must be given every
 * ID and credential it needs. All calls except createAppUser take the Authorization header as an
 * argument; createAppUser sends only an x-smooch-clientid header. List reads page differently:
 * conversations by an Int offset, messages by a Double "before" timestamp.
 */
package app.api.service

import app.api.BaseApi
import app.dto.ActivityDataRequestDto
import app.dto.AppUserRequest
import app.dto.AppUserResponse
import app.dto.AuthorDto
import app.dto.ConversationResponseDto
import app.dto.ConversationsResponseDto
import app.dto.CreateConversationRequestDto
import app.dto.MessagesResponse
import app.dto.MetadataDto
import app.dto.ProactiveMessageReferralDto
import app.dto.SendMessageRequest
import app.dto.SendMessageResponse
import app.dto.SendPostbackRequest
import app.dto.UpdateAppUserLocaleRequest
import app.dto.UpdateConversationRequestDto
import app.dto.UpdatePushTokenDto
import app.dto.UploadFileResponse
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Every method is a suspend function with a nullable return type, so callers must handle null as
 * well as thrown errors. The Unit? calls (push token, locale, postback, activity) return no usable
 * body. uploadFile is the only multipart call: its author and message parts go through Retrofit's
 * configured converter, and the file part carries its own headers. It is also the only method
 * without the static JSON Content-Type annotation.
 */
internal interface ConversationApi : BaseApi {
    /**
     * Fetches one app user. The authorization argument is sent exactly as given as the
     * Authorization header value, so the caller must include any scheme prefix.
     */
    @Headers("Content-Type:application/json")
    @GET("v2/apps/{appId}/appusers/{appUserId}")
    suspend fun getAppUser(
        @Header("Authorization") authorization: String,
        @Path("appId") appId: String,
        @Path("appUserId") appUserId: String,
    ): AppUserResponse?

    @Headers("Content-Type:application/json")
    @POST("v2/apps/{appId}/appusers/{appUserId}/conversations")
    suspend fun createConversation(
        @Header("Authorization") authorization: String,
        @Path("appId") appId: String,
        @Path("appUserId") appUserId: String,
        @Body body: CreateConversationRequestDto,
    ): ConversationResponseDto?

    @GET("v2/apps/{appId}/appusers/{appUserId}/conversations")
    @Headers("Content-Type:application/json")
    suspend fun getAppUserConversations(
        @Header("Authorization") authorization: String,
        @Path("appId") appId: String,
        @Path("appUserId") appUserId: String,
        @Query("offset") offset: Int,
    ): ConversationsResponseDto?

    @PUT("v2/apps/{appId}/appusers/{appUserId}/clients/{clientId}")
    @Headers("Content-Type:application/json")
    suspend fun updatePushToken(
        @Header("Authorization") authorization: String,
        @Path("appId") appId: String,
        @Path("appUserId") appUserId: String,
        @Path("clientId") clientId: String,
        @Body updatePushTokenDto: UpdatePushTokenDto,
    ): Unit?

    @GET("v2/apps/{appId}/conversations/{conversationId}/messages")
    @Headers("Content-Type:application/json")
    suspend fun getMessages(
        @Header("Authorization") authorization: String,
        @Path("appId") appId: String,
        @Path("conversationId") conversationId: String,
        @Query("before") beforeTimestamp: Double,
    ): MessagesResponse?

    @Headers("Content-Type:application/json")
    @GET("v2/apps/{appId}/conversations/{conversationId}")
    suspend fun getConversation(
        @Header("Authorization") authorization: String,
        @Path("appId") appId: String,
        @Path("conversationId") conversationId: String,
    ): ConversationResponseDto?

    @Headers("Content-Type:application/json")
    @POST("v2/apps/{appId}/conversations/{conversationId}/messages")
    suspend fun postMessage(
        @Header("Authorization") authorization: String,
        @Path("appId") appId: String,
        @Path("conversationId") conversationId: String,
        @Body messageDto: SendMessageRequest,
    ): SendMessageResponse?

    @Headers("Content-Type:application/json")
    @PUT("v2/apps/{appId}/conversations/{conversationId}")
    suspend fun updateConversation(
        @Header("Authorization") authorization: String,
        @Path("appId") appId: String,
        @Path("conversationId") conversationId: String,
        @Body conversationDto: UpdateConversationRequestDto,
    ): ConversationResponseDto?

    @Headers("Content-Type:application/json")
    @PUT("v2/apps/{appId}/appusers/{appUserId}")
    suspend fun updateAppUserLocale(
        @Header("Authorization") authorization: String,
        @Path("appId") appId: String,
        @Path("appUserId") appUserId: String,
        @Body appUserDto: UpdateAppUserLocaleRequest,
    ): Unit?

    @Headers("Content-Type:application/json")
    @POST("v2/apps/{appId}/conversations/{conversationId}/postback")
    suspend fun postPostback(
        @Header("Authorization") authorization: String,
        @Path("appId") appId: String,
        @Path("conversationId") conversationId: String,
        @Body sendPostbackRequestDto: SendPostbackRequest,
    ): Unit?

    @Headers("Content-Type:application/json")
    @POST("v2/apps/{appId}/conversations/{conversationId}/activity")
    suspend fun postActivity(
        @Header("Authorization") authorization: String,
        @Path("appId") appId: String,
        @Path("conversationId") conversationId: String,
        @Body activityDataDto: ActivityDataRequestDto,
    ): Unit?

    @Headers("Content-Type:application/json")
    @POST("v2/apps/{appId}/conversations/{conversationId}/referral")
    suspend fun createReferral(
        @Header("Authorization") authorization: String,
        @Path("appId") appId: String,
        @Path("conversationId") conversationId: String,
        @Body proactiveMessageReferralDto: ProactiveMessageReferralDto,
    ): ConversationResponseDto?

    @Headers("Content-Type:application/json")
    @POST("v2/apps/{appId}/appusers")
    suspend fun createAppUser(
        @Path("appId") appId: String,
        @Header("x-smooch-clientid") clientId: String,
        @Body appUserRequestDto: AppUserRequest,
    ): AppUserResponse?

    @Multipart
    @POST("v2/apps/{appId}/conversations/{conversationId}/files")
    suspend fun uploadFile(
        @Header("Authorization") authorization: String,
        @Path("appId") appId: String,
        @Path("conversationId") conversationId: String,
        @Part("author") author: AuthorDto,
        @Part("message") messageDto: MetadataDto,
        @Part file: MultipartBody.Part,
    ): UploadFileResponse?
}
