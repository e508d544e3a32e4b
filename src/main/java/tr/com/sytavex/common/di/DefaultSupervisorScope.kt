package tr.com.sytavex.common.di

import javax.inject.Qualifier

/**
 * Marks the app-wide [kotlinx.coroutines.CoroutineScope] (a SupervisorJob on the default
 * dispatcher) that [DispatcherModule] provides.
 */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class DefaultSupervisorScope
