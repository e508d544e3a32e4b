/*
 * Holds app-wide LiveData for an icon string and label flag; setAppIcon must run on the main
 * thread.
 */
package app.appicon

import androidx.lifecycle.MutableLiveData

object AppIconHolder {
    @JvmField
    val appIconLiveData = MutableLiveData<String>()
    @JvmField
    val labelLiveData = MutableLiveData<Boolean>()
    fun setAppIcon(appIconValue: String) {
        appIconLiveData.value = appIconValue
    }

}
