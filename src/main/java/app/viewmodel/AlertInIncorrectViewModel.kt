/*
 * Loads the alert sound list, marks the one matching the saved selection and publishes it through
 * LiveData for the screen. On creation it reads a JSON list from a file in the app's private sound
 * directory when that file exists. Otherwise it collects the data source's flow. Both paths end in
 * setSounds, which sets selectedSound and the matching sound's checked flag. It then publishes the
 * list, the alert-on-incorrect setting and a success state.
 */
package app.viewmodel

import android.app.Application
import android.content.Context.MODE_PRIVATE
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.AlertSoundDataSource
import app.secure.ThemeDataManager
import app.state.SuccessState
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jallania.applockpro.features.settings.data.model.AlertSound
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import tr.com.sytavex.common.analytics.provider.AnalyticsFacade
import tr.com.sytavex.common.applock_common.datamanager.SettingsDataManager
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.InputStreamReader

class AlertInIncorrectViewModel(
    private val application: Application,
    private val dataSource: AlertSoundDataSource,
    private val settingsDataManager: SettingsDataManager,
    private val analyticsFacade: AnalyticsFacade,
    private val themeDataManager: ThemeDataManager
) : ViewModel() {
    var selectedSound : AlertSound? = null
    var sounds: List<AlertSound> = arrayListOf()
        private set
    private val _uiState = MutableLiveData<SuccessState>()
    val uiState: MutableLiveData<SuccessState> = _uiState
    val soundsLive = MutableLiveData<List<AlertSound>>()
    val soundsLiveData: LiveData<List<AlertSound>> = soundsLive

    private val _alertInCorrectLive = MutableLiveData<Boolean>(false)

    private val soundFile: File = File(
        File(application.getDir("sound", MODE_PRIVATE), "sound"),
        "alertsound.json"
    )

    init {
        if (soundFile.exists()) {
            // Same path as soundFile, built again.
            val jsonFile = File(File(application.getDir("sound", MODE_PRIVATE), "sound"), "alertsound.json")
            val text = StringBuilder()
            val fis: FileInputStream = jsonFile.inputStream()
            val br = BufferedReader(InputStreamReader(fis))

            var line: String?
            while ((br.readLine().also { line = it }) != null) {
                text.append(line)
            }
            fis.close()
            val json = text.toString()
            val gson = Gson().newBuilder().setLenient().create()
            val dtoList = gson.fromJson<List<AlertSound>>(json, object : TypeToken<List<AlertSound>>() {}.type)
            setSounds(dtoList)
        } else {
            // Collection runs in viewModelScope, so it stops when the ViewModel is cleared. flowOn
            // moves only the upstream to IO. setSounds runs on the collector's main-thread
            // context, which its LiveData.value assignments need.
            viewModelScope.launch {
                dataSource.getSoundFlow().flowOn(Dispatchers.IO).collect {
                    setSounds(it)
                }
             }
        }
    }

    fun setSounds(newSounds: List<AlertSound>) {
        sounds = newSounds
        val idSelected = settingsDataManager.alertReactionSoundId
        // A sound counts as present when a directory named after the saved id exists under the
        // sound directory. The match is made either way, and only the checked flag differs.
        val dir = File(File(application.getDir("sound", MODE_PRIVATE), "sound"), idSelected)
        // Example: saved id "a" and sounds with post_url "a" and "b". The "a" sound becomes
        // selectedSound, checked true if the directory exists and false if not. "b" is left as it
        // was. With no match, selectedSound keeps its previous value.
        sounds.forEach { sound ->
            if (dir.exists()) {
                if (sound.post_url == idSelected) {
                    selectedSound = sound
                    sound.isChecked = true
                }
            }else {
                if (sound.post_url == idSelected) {
                    selectedSound = sound
                    sound.isChecked = false
                }

            }
        }
        soundsLive.value = newSounds
        _alertInCorrectLive.value = settingsDataManager.isAlertInIncorrect
        _uiState.value = SuccessState(newSounds)

    }

    /** Publishes the loaded sounds again, so the sound list is filled once more. */
    fun loadSounds() {
        setSounds(sounds)
    }

    /**
     * Returns the first sound whose post_url equals url, or null when none matches or the list is
     * empty.
     */
    fun findSoundByUrl(url: String): AlertSound? {
        sounds.forEach { sound ->
            if(sound.post_url == url) return sound
        }
        return null
    }
}
