/*
 * Classifies the user once as organic or paid from SingularRepository data and stores the result
 * in SettingsDataManager. Once isOrganicInfoProcessed is set, fetchAndStoreUserType returns early.
 * Otherwise it fetches, applies the organic and free-trial fields independently, and then
 * refreshes the analytics user properties. A response with a null organic field leaves the flag
 * unset, so the next call fetches again.
 */
package com.jallania.applockpro.core.common.singular

import android.content.Context
import com.jallania.applockpro.features.main.data.model.PaidUserInfo
import javax.inject.Inject
import timber.log.Timber
import tr.com.sytavex.common.analytics.firebase.Analytics
import tr.com.sytavex.common.analytics.provider.AnalyticsFacade
import tr.com.sytavex.common.applock_common.datamanager.SettingsDataManager

class UserAcquisitionManager @Inject constructor(

    private val context: Context,
    private val repository: SingularRepository,
    private val settings: SettingsDataManager,
    private val analytics: AnalyticsFacade

) {

    /**
     * Fetches user info from backend and updates internal storage.
     * If organic info has already been processed, the call is skipped.
     */
    suspend fun fetchAndStoreUserType() {


        // Skip if organic/paid info was already processed
        if (settings.isOrganicInfoProcessed) {
            return
        }

        val response = repository.fetchPaidUserInfo()
        processOrganicInfo(response)
        processFreeTrialInfo(response)
        // Runs even when neither field was stored, so user properties are refreshed on every call
        // that is not skipped.
        analytics.updateUserProperties(null)
    }

    private fun processOrganicInfo(response: PaidUserInfo) {
       // A null organic value returns before any write, so the campaign and the processed flag
       // stay unchanged.
       val organic = response.organic ?: return
        settings.isOrganicOrPaid = organic
        val campaign = response.campaign ?: ""
        settings.singularCampaign = campaign
        // Setting this is what makes later calls skip the fetch entirely.
        settings.isOrganicInfoProcessed = true
        trackUserType(organic)
    }

    private fun processFreeTrialInfo(response: PaidUserInfo) {
        // Handled independently of the organic result, so the free-trial value is rewritten on
        // every call until the organic info is processed.
        val freeTrialType = response.freeTrialType ?: return
        settings.freeTrialConfigFromAPI = freeTrialType
        analytics.updateParticularPropertiesField(
            "FF_Free_Trial_Config",
            freeTrialType
        )
    }

    private fun trackUserType(isOrganic: Boolean) {
        if (isOrganic) {
            Analytics.instance().userIsOrganic(context)
            Timber.tag("ADS_RULE").d("Organic User")
        } else {
            Analytics.instance().userIsPaid(context)
            Timber.tag("ADS_RULE").d("Paid User")
        }
    }




}
