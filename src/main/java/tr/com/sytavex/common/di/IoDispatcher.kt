package tr.com.sytavex.common.di

import javax.inject.Qualifier

/**
 * Marks the IO [kotlinx.coroutines.CoroutineDispatcher] that [DispatcherModule] provides.
 */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class IoDispatcher
