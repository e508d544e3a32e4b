// Stand-in for Hilt's ActivityRetainedComponentManager.ActivityRetainedComponentViewModel (package-private
// in the served hilt-android jar): the view model that keeps an activity's retained component and its
// saved-state holder across configuration changes, and ends the retained lifecycle when it is cleared.
package app.inject

import androidx.lifecycle.ViewModel
import dagger.hilt.EntryPoints
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint
import dagger.hilt.android.internal.managers.SavedStateHandleHolder

class RetainedComponentViewModel(
    @JvmField val component: ActivityRetainedComponent,
    @JvmField val savedStateHandleHolder: SavedStateHandleHolder
) : ViewModel() {
    override fun onCleared() {
        super.onCleared()
        val lifecycle = EntryPoints.get(
            component,
            HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint::class.java
        ).activityRetainedLifecycle
        (lifecycle as RetainedLifecycleImpl).dispatchOnCleared()
    }
}
