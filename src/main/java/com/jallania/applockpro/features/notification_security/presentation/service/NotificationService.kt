package com.jallania.applockpro.features.notification_security.presentation.service

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.LifecycleService
import com.jallania.applockpro.R
import com.jallania.applockpro.features.notification_security.presentation.activity.RalreNorActivity
import dagger.hilt.android.internal.managers.ServiceComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import injection.ServiceComponentImpl
import java.util.concurrent.Future
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import notification.NotificationServiceInjector
import notification.TodayNotificationsCollector
import usecase.NotificationUseCases

/**
 *  NotificationService
 *  Bu sınıf, uygulamanın bildirim yönetimi için kullanılan servis sınıfıdır.
 */
class NotificationService : LifecycleService(), CoroutineScope, GeneratedComponentManager<Any> {
    /**
     * Collector coroutines run here on IO, not in coroutineContext (Default). onDestroy cancels
     * only collectJob, never this whole scope.
     */
    private val serviceScope = CoroutineScope(Dispatchers.IO)
    private var collectJob: Job? = null

    // Base classlardan ve interfacelerden türeyen Hilt class'larımız için bu field'ı oluşturmalıyız
    // Bu sayede Dependency Injection (Bağımlılık Enjeksiyonu) işlemlerini gerçekleştirebiliriz.
    @Volatile
    private var componentManager: ServiceComponentManager? = null

    // Hilt code generation ile ilgili işlemlerde kullanacağımız lock objemiz.
    private val componentLock: Any = Any()

    // Henüz Dependency Injection (Bağımlılık Enjeksiyonu) işlemini gerçekleştirmedik bilgisini taşıyan ve başlangıç değeri
    // false olan bir boolean değişken oluşturmalıyız.
    private var injected: Boolean = false

    private lateinit var dataStore: NotificationUseCases

    /**
     * Dependencies are fetched only once per instance, but super.onCreate() runs on every call, so
     * onCreate must not also call super.
     */
    private fun inject() {
        if (!injected) {

            // injected değişkenini true olarak işaretliyoruz.
            injected = true

            // creating dataStore instance
            dataStore =
                ((this.generatedComponent() as NotificationServiceInjector) as ServiceComponentImpl)
                    .singletonComponent.notificationUseCasesProvider.get() as NotificationUseCases
        }

        // Service sınıfımızın super.onCreate() metodunu çağırıyoruz.
        super.onCreate()
    }

    override fun generatedComponent(): Any {
        return if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    // Yukarıdaki yapıyı kurduktan sonra bir sonraki adıma geçiyoruz.
                    // Componentlere erişmek ve diğer işlemler için bir ServiceComponentManager sınıfı ekliyoruz.
                    componentManager = creteComponentManager()
                }
            }
            componentManager
        } else {
            // Eğer componentManager null değil ise elimizde zaten bir ServiceComponentManager sınıfı mevcut.
            // Varolan ServiceComponentManager sınıfını döndürüyoruz.
            componentManager
        }!!.generatedComponent()
    }

    private fun creteComponentManager() = ServiceComponentManager(this@NotificationService)

    private var shownFutures: Map<String, Future<*>> = emptyMap()

    private var counter = 0

    // Custom view for notifications
    private var remoteViews =
        RemoteViews("com.torlelix.applocker", R.layout.notification_for_service)

    // Channel of the foreground notification, created on first use
    private val channelId by lazy {
        // Creating a channel that already exists with this id does not reset it. IMPORTANCE_LOW
        // shows the notification without sound.
        val id = "notification_service"
        NotificationManagerCompat.from(this@NotificationService).createNotificationChannel(
            NotificationChannelCompat.Builder(id, NotificationManagerCompat.IMPORTANCE_LOW)
                .setName(title)
                .build()
        )
        id
    }

    private val title by lazy {
        getString(R.string.app_name)
    }

    /**
     * Built on first use, in startForeground. Reading channelId here creates the channel before
     * the notification is posted.
     */
    private val notification by lazy {
        NotificationCompat.Builder(this@NotificationService, channelId)
            .setContentTitle(title)
            .setSmallIcon(applicationInfo.icon)
            .setCustomContentView(remoteViews)
            // A tap opens the history of the hidden notifications (RalreNorActivity).
            .setContentIntent(PendingIntent.getActivity(this, 0, Intent(this, RalreNorActivity::class.java), PendingIntent.FLAG_IMMUTABLE))
            .build()
    }

    /**
     * Starts the collector in the service scope when the service is created.
     */
    override fun onCreate() {
        inject()
        // Cancel any existing job to avoid multiple collectors
        collectJob?.cancel()
        collectJob = serviceScope.launch {
            TodayNotificationsCollector(dataStore, null).collect()
        }
    }

    /**
     * Cancels the collector started in onCreate and removes the service from the foreground.
     */
    override fun onDestroy() {
        super.onDestroy()
        collectJob?.cancel()
        stopForeground(true)
    }

    /**
     * Puts the service in the foreground when it is started with ACTION_START_SERVICE
     * and a notification request code.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // LifecycleService needs this super call to dispatch its ON_START event.
        super.onStartCommand(intent, flags, startId)
        // Handles action
        intent.also { nonNullIntent ->
            when (nonNullIntent?.action) {
                "ACTION_START_SERVICE" -> {
                    val extras = nonNullIntent.extras

                    // Shows initial notification for user feedback
                    if (extras != null && extras.containsKey("EXTRA_NOTIFICATION_REQUEST_CODE")) {
                        startForeground(
                            extras.getInt("EXTRA_NOTIFICATION_REQUEST_CODE"),
                            notification
                        )
                    }
                }

                else -> {
                    // Do nothing for unhandled actions
                }
            }
        }

        // Returns START_STICKY to ensure service restarts if killed by the system
        return START_STICKY
    }

    /**
     * Plain Default dispatcher with no Job, so work launched on this scope cannot be cancelled as
     * a group.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Default

    companion object {
        /** Packages that hold notification-listener access; hiding works only while this app is one of them. */
        fun getEnabledNotificationApps(context: Context): Set<String> =
            NotificationManagerCompat.getEnabledListenerPackages(context)
    }
}
