package tr.com.sytavex.common.di

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

object DispatcherModule {

    @IoDispatcher
    fun providesIoDispatcher(): CoroutineDispatcher = Dispatchers.IO

    fun providesMainDispatcher(): CoroutineDispatcher = Dispatchers.Main

    fun providesDefaultDispatcher(): CoroutineDispatcher = Dispatchers.Default

    /**
     * A failing child does not cancel the scope or its other children.
     */
    @DefaultSupervisorScope
    fun provideCoroutineScope(): CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
}
