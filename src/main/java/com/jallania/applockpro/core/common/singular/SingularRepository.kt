package com.jallania.applockpro.core.common.singular

import com.jallania.applockpro.core.data.remote.service.SingularApiService
import com.jallania.applockpro.features.main.data.model.PaidUserInfo
import tr.com.sytavex.common.data.repository.UserRepository

class SingularRepository(
    private val singularService: SingularApiService,
    private val userRepo: UserRepository
) {
    /**
     * Fetches user info for ALL users (including paid and organic) by the stored user ID.
     * @return PaidUserInfo - contains paid/organic status and campaign details.
     */
    suspend fun fetchPaidUserInfo(): PaidUserInfo {
        // Never throws: an exception, a non-2xx response or a null body all yield organic = false
        // with freeTrialType 0.
        return try {
            val userId = userRepo.getUserId()
            val response = singularService.getPaidUserInfo(userId)
            if (response.isSuccessful) response.body() ?: PaidUserInfo(false, freeTrialType = 0) else PaidUserInfo(false, freeTrialType = 0)
        } catch (e: Exception) {
            e.printStackTrace()
            PaidUserInfo(false, freeTrialType = 0)
        }
    }

}
