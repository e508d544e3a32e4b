/*
 * Supplies the alert sounds for the incorrect-attempt setting and tracks which one is selected.
 * When it is created, it reads a cached JSON list from app storage. If that file is missing, it
 * fetches sounds through GetSoundsUseCase, keeps the items whose isPremium is false and writes
 * them to the file. Both paths end in initList, which marks the stored selection and publishes the
 * list to state and alertUiState. setItem changes the selection in memory, and save writes its
 * post_url to SettingsDataManager.
 */
package com.torlelix.applocker.presentation.settings.viewmodel

import android.app.Application
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torlelix.applocker.common.AppFiles
import com.torlelix.applocker.presentation.settings.model.AlertSound
import com.torlelix.applocker.presentation.settings.ui.AlertUiState
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import resource.Resource
import usecase.GetSoundsUseCase
import kotlinx.coroutines.launch
import preferences.SettingsDataManager
import java.io.File
import javax.inject.Inject

class AlertInIncorrectViewModel @Inject constructor(
    val appContext: Application, private val getSoundsUseCase: GetSoundsUseCase,
    private val settingsDataManager: SettingsDataManager
) : ViewModel() {

    private val _alertUiState = MutableLiveData<AlertUiState>()
    var alertUiState: LiveData<AlertUiState> = _alertUiState
    private var selectedItemViewState: AlertSound? = null
    /**
     * The !! throws if AppFiles returns no directory; the cache path is
     * root/sound/alertsound.json.
     */
    val root = AppFiles.getDir(appContext, "sound")!!
    val rootFile = File(root, "sound")
    val jsonFile = File(rootFile, "alertsound.json")
    var listSound: List<AlertSound> = ArrayList()
    val state = MutableLiveData<List<AlertSound>>()
    private val _isChecked = MutableLiveData(false)

    init {
        if (!jsonFile.exists()) {
            getSounds()
        } else {
            readFile()
        }

    }

    private fun onSelectedItemChanged(alertSound: AlertSound) {
        state.value?.forEach { item ->
            item.isChecked = item.id == alertSound.id
        }
        // The items are changed in place, so the same list is set again to make observers redraw.
        state.value = state.value!!
    }

    private fun readFile() {
        val file = File(rootFile, "alertsound.json")
        val result = AppFiles.readText(file)
        val gson = Gson().newBuilder().setLenient().create()
        // The TypeToken keeps the List element type that erasure would drop, so Gson builds
        // AlertSound objects.
        val resultGson = gson.fromJson<List<AlertSound>>(result, object : TypeToken<List<AlertSound>>() {}.type)
        initList((resultGson))
    }

    fun getSounds() {
        viewModelScope.launch {
            getSoundsUseCase.execute().collect { result: Resource<List<AlertSound>> ->
                when (result) {
                    is Resource.Success -> {
                        // This first Success carries the full list, premium items included;
                        // initList below replaces it with the filtered list.
                        _alertUiState.value = AlertUiState.Success(result.data as List<AlertSound>)
                        listSound = result.data.filter { it.isPremium == false }
                        initList(listSound)
                        AppFiles.writeList(jsonFile, (listSound))

                    }

                    is Resource.Error -> _alertUiState.value =
                        AlertUiState.Error((result.exception).toString())


                    is Resource.Loading -> _alertUiState.value = AlertUiState.Loading
                }
            }
        }
    }

    fun initList(
        list: List<AlertSound>?
    ) {
        // A null list throws here, before any state is changed.
        listSound = list!!

        val selectedPostUrlSound = settingsDataManager.getSelectedPostUrl()

        Log.e("selectred", selectedPostUrlSound)

        list.forEach {

            val file = AppFiles.getAppFilesDir(appContext)
            val audioFile = File(file, selectedPostUrlSound)
            // The stored sound is checked only if its file exists in the app files dir. For
            // example, if a stored url's file is missing, the matching item is still kept for save
            // but left unchecked. Other items keep the isChecked value they came with.
            if (!audioFile.exists()) {
                if (it.post_url == selectedPostUrlSound) {
                    selectedItemViewState = it
                    it.isChecked = false


                }

            } else {
                if (it.post_url == selectedPostUrlSound) {
                    selectedItemViewState = it
                    it.isChecked = true
                }


            }


        }

        state.value = list
        _isChecked.value = settingsDataManager.isAlertEnabled()
        _alertUiState.value = AlertUiState.Success(list)

    }


    fun isChecked(): MutableLiveData<Boolean> {
        return _isChecked
    }

    /**
     * Both lookups search the filtered listSound and return the first match, or null if nothing
     * matches.
     */
    fun returnSoundToId(id: Int): AlertSound? {
        return listSound.find { it.id == id }
    }

    fun returnSoundToUrl(url: String): AlertSound? {
        return listSound.find { it.post_url == url }
    }

    fun save() {
        // With no selection, the stored sound is kept.
        selectedItemViewState?.post_url?.let { settingsDataManager.setSelectedPostUrl(it) }
    }

    fun setItem(
        position: Int, postUrl: String


    ) {
        state.value?.let { list ->
            val item = list[position]
            selectedItemViewState = item
            onSelectedItemChanged(item!!)
        }


    }


}
