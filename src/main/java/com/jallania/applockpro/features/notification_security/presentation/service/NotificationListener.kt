/*
 * Listens for posted notifications and, while the hide-notification setting is on, cancels those
 * whose package is in hiddenPackages and hands the title and text of ordinary ones to
 * NotificationSaver on an IO coroutine. onCreate must run first: inject resolves
 * NotificationUseCases and SettingsDataManager from the Hilt singleton component, which it reaches
 * through the lazily built ServiceComponentManager, and onNotificationPosted reads
 * settingsDataManager. LockedAppsCollector is launched as a coroutine block with this service,
 * both on create and on each listener connection. onDestroy cancels the shared scope, which stops
 * every coroutine this service started.
 */
package com.jallania.applockpro.features.notification_security.presentation.service

import android.app.Notification
import android.service.notification.NotificationListenerService
import android.service.notification.StatusBarNotification
import dagger.hilt.android.internal.managers.ServiceComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import injection.ServiceComponentImpl
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import logging.LoggerHolder as Logger
import notification.LockedAppsCollector
import notification.NotificationListenerInjector
import notification.NotificationSaver
import tr.com.sytavex.common.applock_common.datamanager.SettingsDataManager
import usecase.NotificationUseCases

/**
 * Implements GeneratedComponentManager itself, so generatedComponent below supplies the component
 * that inject casts to reach the singleton providers.
 */
class NotificationListener : NotificationListenerService(), GeneratedComponentManager<Any> {
    // Base classlardan ve interfacelerden türeyen Hilt class'larımız için bu field'ı oluşturmalıyız
    // Bu sayede Dependency Injection (Bağımlılık Enjeksiyonu) işlemlerini gerçekleştirebiliriz.
    @Volatile
    private var componentManager: ServiceComponentManager? = null

    // Hilt code generation ile ilgili işlemlerde kullanacağımız lock objemiz.
    private val componentLock: Any = Any()

    // Henüz Dependency Injection (Bağımlılık Enjeksiyonu) işlemini gerçekleştirmedik bilgisini taşıyan ve başlangıç değeri
    // false olan bir boolean değişken oluşturmalıyız.
    private var injected: Boolean = false

    /**
     * One IO scope serves every coroutine this service launches and is never recreated, so once
     * onDestroy cancels it, later launch calls start jobs that are already cancelled.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.IO)
    /**
     * Set only by inject; reading it before onCreate has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var trackingManager: NotificationUseCases
    private lateinit var settingsDataManager: SettingsDataManager

    /**
     * A copy-on-write list lets onNotificationPosted read it without locking while code on other
     * threads changes it; it is public so code that is handed this service can fill it.
     */
    val hiddenPackages = CopyOnWriteArrayList<String>()

    /**
     * Resolves the dependencies at most once per instance. The injected flag is set before the
     * lookups, so if a cast fails the flag stays true and later calls skip resolution.
     * super.onCreate() runs on every call, which is why onCreate does not call it itself.
     */
    private fun inject() {
        if (!injected) {

            // injected değişkenini true olarak işaretliyoruz.
            injected = true

            // The component is cast through NotificationListenerInjector to ServiceComponentImpl
            // to reach singletonComponent, whose providers supply the shared instances.
            val singletonComponent =
                ((this.generatedComponent() as NotificationListenerInjector) as ServiceComponentImpl).singletonComponent

            trackingManager = singletonComponent.notificationUseCasesProvider.get() as NotificationUseCases
            settingsDataManager = singletonComponent.settingsDataManagerProvider.get() as SettingsDataManager
        }

        // Service sınıfımızın super.onCreate() metodunu çağırıyoruz.
        super.onCreate()
    }


    override fun generatedComponent(): Any {
        return if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    // Yukarıdaki yapıyı kurduktan sonra bir sonraki adıma geçiyoruz.
                    // Componentlere erişmek ve diğer işlemler için bir GeneratedComponentManager sınıfı ekliyoruz.
                    componentManager = creteComponentManager()
                }
            }
            componentManager
        } else {
            // Eğer componentManager null değil ise elimizde zaten bir generatedComponentManager sınıfı mevcut.
            // Varolan generatedComponentManager sınıfını döndürüyoruz.
            componentManager
        }!!.generatedComponent()
    }

    private fun creteComponentManager() = ServiceComponentManager(this@NotificationListener)


    /**
     * inject comes first so that both lateinit fields are set before callbacks such as
     * onNotificationPosted read them.
     */
    override fun onCreate() {
        inject()

        // The same block is launched again in onListenerConnected, so more than one
        // LockedAppsCollector can run against this service.
        coroutineScope.launch(block =
            LockedAppsCollector(this@NotificationListener)
        )
    }


    override fun onDestroy() {
        super.onDestroy()
        // Cancelling the scope also stops any pending NotificationSaver jobs.
        coroutineScope.cancel()
    }

    override fun onListenerConnected() {
        coroutineScope.launch(block =
            LockedAppsCollector(this@NotificationListener)
        )
    }

    override fun onNotificationPosted(sbn: StatusBarNotification) {
        // When the setting is off, the notification is not cancelled, logged or saved.
        if (settingsDataManager.isHideNotification) {
            if (hiddenPackages.contains(sbn.packageName)) {
                // Cancellation is tried before the ongoing check, so an ongoing notification from
                // a hidden package is still cancelled but is not saved.
                try {
                    cancelNotification(sbn.key)
                } catch (e: SecurityException) {
                    // The system may refuse to cancel this notification; it is ignored.
                }
            }
            if (sbn.isOngoing) {
                return
            }
            // Only notifications without these flags reach the save path; for example, flags that
            // include FLAG_GROUP_SUMMARY only log GROUP, so a group summary is never saved.
            if ((sbn.notification.flags and Notification.FLAG_GROUP_SUMMARY) != 0) {
                Logger.log("GROUP")
            } else if ((sbn.notification.flags and Notification.FLAG_FOREGROUND_SERVICE) != 0) {
                Logger.log("FOREGROUND")
            } else if ((sbn.notification.flags and Notification.FLAG_ONGOING_EVENT) != 0) {
                Logger.log("ONGOING")
            } else {
                // A missing extra gives a null CharSequence, and calling toString on it yields the
                // text null, which is mapped to an empty string; a real title that reads exactly
                // null also becomes empty.
                val title =
                    if (sbn.notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString() == "null")
                        ""
                    else
                        sbn.notification.extras.getCharSequence(Notification.EXTRA_TITLE)
                            .toString()
                val text = if (
                    sbn.notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString() == "null")
                    ""
                else
                    sbn.notification.extras.getCharSequence(Notification.EXTRA_TEXT)
                        .toString()

                if (title != "null" && text != "null") {
                    if (hiddenPackages.contains(sbn.packageName)) {
                        // The save runs off the main thread in the service scope and receives the
                        // original StatusBarNotification along with the extracted strings.
                        coroutineScope.launch(block =
                            NotificationSaver(this@NotificationListener, title, text, sbn)
                        )
                    }
                }
            }
        }
    }

}
