package app.data

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.assets.DateUtils
import app.client.ClientHolder
import app.config.Resource
import app.config.RewardDetailResource
import app.reward.source.RewardSystemRepository
import app.remote.api.ApiServiceHolder
import kotlinx.coroutines.flow.Flow
import retrofit2.Response
import tr.com.sytavex.common.applock_common.reward.RewardLocalData

/**
 * Holds one untyped object that each method casts to the type it needs: ClientHolder for the
 * request calls, View for hideKeyboard, ApiServiceHolder for the fetch calls and
 * RewardSystemRepository for the reward methods, so calling a method on a wrapper of another type
 * throws ClassCastException.
 */
class ObjectWrapper {
    @JvmField
    var `object`: Any? = null

    constructor(o: Any?) {
        this.`object` = o
    }

    constructor(obj: Any?, ex: Any?) {
        this.`object` = obj
    }

    constructor(`object`: ApiServiceHolder) {
        this.`object` = `object`
    }

    constructor()

    /**
     * True only when refId is non-empty, the stored active raffle ref is non-empty and equal to
     * it, and getRewardEmail is not blank; for example, refId "" or no active reward gives false.
     */
    fun matchesRaffleRef(refId: String?): Boolean {
        if (refId == null) return false
        val target = refId.ifEmpty { null } ?: return false
        val current = getRaffleRefId()?.ifEmpty { null } ?: return false
        return current == target && !getRewardEmail().isBlank()
    }

    /**
     * Buys tickets for the raffle through the wrapped ClientHolder (see
     * ClientHolder.createRaffleRequest).
     */
    fun createRaffleRequest(
        ticketCount: Int,
        raffleRefId: String,
        email: String,
        couponCode: String,
        countryCode: String,
    ): Flow<RewardDetailResource<String?>> =
        (`object` as ClientHolder).createRaffleRequest(ticketCount, raffleRefId, email, couponCode, countryCode)

    /**
     * The join screen's ticket purchase through the wrapped ClientHolder (see
     * ClientHolder.sendEmailRequest).
     */
    fun sendEmailRequest(
        ticketCount: Int,
        rewardId: String,
        email: String,
        token: String,
        countryCode: String,
    ): Flow<Resource<String?>> =
        (`object` as ClientHolder).sendEmailRequest(ticketCount, rewardId, email, token, countryCode)

    fun hideKeyboard() {
        // A null object makes this a no-op, while a non-null object that is not a View throws.
        val view = `object` as View? ?: return
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    suspend fun fetchThemes(rootUrl: String): Any? {
        val wrapper = `object` as ApiServiceHolder
        // trimEnd drops every trailing slash, so "root/" and "root//" both become
        // "root/themes.json"; the other fetch methods build their URLs the same way.
        val url = rootUrl.trimEnd('/') + "/themes.json"
        return wrapper.apiService.fetchTheme(url)
    }

    suspend fun fetchCategories(rootUrl: String): Any? {
        val wrapper = `object` as ApiServiceHolder
        val url = rootUrl.trimEnd('/') + "/categories.json"
        return wrapper.apiService.fetchCategory(url)
    }

    suspend fun fetchAlertSounds(rootUrl: String): Any? {
        val wrapper = `object` as ApiServiceHolder
        val url = rootUrl.trimEnd('/') + "/alertsound.json"
        return wrapper.apiService.fetchAlertSounds(url)
    }

    fun getRewardEmail(): String {
        val p = `object` as RewardSystemRepository
        // Falls back to laterEmail when there is no active reward or its email is blank.
        val active = p.settingsDataManager.activeReward
        return active?.rewardEmail?.takeUnless { it.isBlank() }
            ?: p.settingsDataManager.laterEmail
    }

    fun getRaffleRefId(): String? {
        val p = `object` as RewardSystemRepository
        return p.settingsDataManager.activeReward?.rewardRaffleRefId
    }

    fun getRaffleEndAt(): String? {
        val p = `object` as RewardSystemRepository
        return p.settingsDataManager.activeReward?.rewardRaffleEndAt
    }

    fun getLaterEmail(): String {
        val p = `object` as RewardSystemRepository
        return p.settingsDataManager.laterEmail
    }

    /**
     * Replaces the active reward and always overwrites laterEmail with the given email; a null
     * raffle ref or end date is stored as an empty string.
     */
    fun saveReward(
        ticketCount: Int,
        email: String,
        raffleRefId: String?,
        raffleEndAt: String?,
    ) {
        val p = `object` as RewardSystemRepository
        p.settingsDataManager.activeReward =
            RewardLocalData(
                email,
                raffleRefId.orEmpty(),
                raffleEndAt.orEmpty(),
                ticketCount
            )
        p.settingsDataManager.laterEmail = email
        // The archive is only seeded when empty, so the first save also copies the new reward into
        // expiredReward, while later saves leave an existing archive untouched.
        if (p.settingsDataManager.expiredReward == null) {
            p.settingsDataManager.expiredReward = p.settingsDataManager.activeReward?.copy()
        }
    }

    /**
     * A missing or empty end date counts as not expired. When expired, the active reward is
     * archived unless both it and the archived reward have non-empty refs that differ. Active is
     * then cleared, and a non-blank later email is re-saved as a reward with 0 tickets and no raffle.
     */
    fun clearExpiredReward() {
        // Null or "" end date gives false; otherwise DateUtils.isPast decides.
        val expiresAt = getRaffleEndAt()?.ifEmpty { null }?.let { DateUtils.isPast(it) } ?: false
        val p = `object` as RewardSystemRepository
        if (expiresAt) {
            val settings = p.settingsDataManager
            val active = settings.activeReward
            if (active != null) {
                // True only when both refs are non-empty and differ: active "A" with archived "B"
                // keeps "B", while an archived "" or a missing archive is replaced by a copy of
                // the active reward.
                val hasNewRef = active.rewardRaffleRefId.ifEmpty { null }
                    ?.let { ref ->
                        settings.expiredReward?.rewardRaffleRefId?.ifEmpty { null }?.let { it != ref } ?: false
                    } ?: false
                if (!hasNewRef) {
                    settings.expiredReward = active.copy()
                }
            }
            settings.activeReward = null
            // laterEmail is read directly from settings, so clearing activeReward above does not
            // affect it; the trimmed value also becomes the new laterEmail through saveReward.
            val existingLaterEmail = getLaterEmail().trim()
            if (existingLaterEmail.isNotEmpty()) {
                saveReward(
                    ticketCount = 0,
                    email = existingLaterEmail,
                    raffleRefId = null,
                    raffleEndAt = null
                )
            }
        } else {
            p.settingsDataManager.expiredReward
        }
    }

    /**
     * Tries the calls in order and returns the first non-null body from a successful response. A
     * thrown error, an unsuccessful response or a successful response with a null body moves on to
     * the next call. No calls, or all of them failing, gives null.
     */
    suspend fun <T> invokeUntilSuccess(vararg calls: suspend () -> Response<T>): T? {
        for (call in calls) {
            val response = try {
                call()
            } catch (_: Throwable) {
                null
            }
            if (response != null && response.isSuccessful) {
                val body = response.body()
                if (body != null) return body
            }
        }

        return null
    }
}
