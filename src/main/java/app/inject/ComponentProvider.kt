/*
 * Lazily fetches an activity-retained Hilt component from a RetainedComponentViewModel kept in the
 * activity's ViewModelStore, so it outlives configuration changes. The first generatedComponent
 * call fetches it under a lock and caches it; later calls skip the lock.
 */
package app.inject

import app.viewmodel2.ViewModelFactory
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.internal.GeneratedComponentManager

class ComponentProvider(private val owner: ComponentActivity) : GeneratedComponentManager<Any?> {
    /**
     * Volatile makes the written component visible to the unlocked first check on other threads.
     */
    @Volatile
    private var component: dagger.hilt.android.components.ActivityRetainedComponent? = null
    private val lock = Any()
    private val activity: ComponentActivity = owner

    override fun generatedComponent(): Any? {
        if (component == null) {
            synchronized(lock) {
                if (component == null) {
                    // The key copies ViewModelProvider's default-key format, so this finds the
                    // same instance as a plain lookup by class.
                    val viewModel = ViewModelProvider(
                        owner.viewModelStore,
                        ViewModelFactory(activity, 1),
                        owner.defaultViewModelCreationExtras
                    ).get(
                        ("androidx.lifecycle.ViewModelProvider.DefaultKey:" + (RetainedComponentViewModel::class.qualifiedName
                            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels"))), RetainedComponentViewModel::class
                    )

                    this.component = viewModel.component
                }
            }
        }
        return this.component
    }
}
