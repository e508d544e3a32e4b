package app.appicon

import androidx.lifecycle.MutableLiveData

object AppIconHolder {
    val appIconLiveData = MutableLiveData<String>()
    val labelLiveData = MutableLiveData<String>()
    /**
     * Assigns value directly, so LiveData requires this to be called on the main thread.
     */
    fun setAppIcon(appIconValue: String) {
        appIconLiveData.value = appIconValue
    }

}
