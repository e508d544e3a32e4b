package tr.com.sytavex.common.di

import android.content.Context
import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkInitializationConfiguration

class ApplovinAdModule {

    fun provideAppLovinSdk(context: Context): AppLovinSdk = AppLovinSdk.getInstance(context)

    /**
     * MAX mediation; no SDK key is shipped, so the key is empty.
     */
    fun providesAppLovinSettings(): AppLovinSdkInitializationConfiguration =
        AppLovinSdkInitializationConfiguration.builder(SDK_KEY)
            .setMediationProvider(MEDIATION_PROVIDER_MAX)
            .build()

    private companion object {
        const val SDK_KEY = ""
        const val MEDIATION_PROVIDER_MAX = "max"
    }
}
