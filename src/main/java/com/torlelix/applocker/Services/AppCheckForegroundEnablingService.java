/*
 * A service that puts the app check service and itself into the foreground while app locking is
 * enabled, using one shared notification id. Below API 25 it shows a plain notification, then
 * stops its own foreground state and stops itself. From API 25 on, the notification opens the
 * app's notification settings.
 */
package com.torlelix.applocker.Services;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;
import androidx.core.app.NotificationCompat;

import com.torlelix.applocker.R;
import com.torlelix.applocker.utils.AppLockSettings;

/**
 * Puts the app check service and itself into the foreground.
 */
public class AppCheckForegroundEnablingService extends Service {

	@SuppressLint("WrongConstant")
	public static void startForegroundNotification(Service service) {
		// Below API 25, a bare notification is used and any failure simply ends the call.
		if (Build.VERSION.SDK_INT < 25) {
			try {
				service.startForeground(10,
						new Notification.Builder(service).setDefaults(0).setSound(null).getNotification());
				return;
			} catch (Exception e) {
				return;
			}
		}

		// tapping the notification opens the app's notification settings
		Intent intent = new Intent();
		if (Build.VERSION.SDK_INT >= 21) {
			// Opens the notification settings page for this package, identified by the package
			// name and the app's uid.
			intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
			intent.putExtra("app_package", service.getApplicationContext().getPackageName());
			intent.putExtra("app_uid", service.getApplicationContext().getApplicationInfo().uid);
		} else if (Build.VERSION.SDK_INT == 19) {
			intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
			intent.addCategory("android.intent.category.DEFAULT");
			intent.setData(Uri.parse("package:" + service.getApplicationContext().getPackageName()));
		}
		intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
		PendingIntent activity = PendingIntent.getActivity(service.getApplicationContext(), 0, intent, 0);
		// Priority -1 is the low notification priority.
		service.startForeground(10,
				new NotificationCompat.Builder(service).setContentText("Secured by AppLock Pro").setContentIntent(activity).setDefaults(0).setSmallIcon(R.drawable.ic_menu_security).setPriority(-1)
				.d(8).setSound((Uri) null).setChannelId("sample_Applocker_Pro_Foreground").build());
	}

	@Override
	public IBinder onBind(Intent intent) {
		// Binding is not supported.
		return null;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {

		AppLockSettings settings = new AppLockSettings(getApplicationContext());

		if(settings.isAppLockEnabled()){

			try{
				if(AppCheckService.instance == null){
					// startService returns before the service is created, so the check below only
					// finds an instance that already existed.
					startService(new Intent(getApplicationContext(), AppCheckService.class));
				}
				if(AppCheckService.instance != null){
					startForegroundNotification(AppCheckService.instance);
				}
				startForegroundNotification(this);
				if(Build.VERSION.SDK_INT < 25){
					// Passing false leaves the notification in place when this service leaves the
					// foreground and stops.
					stopForeground(false);
					stopSelf();
				}
			}catch(Exception e){
				// failures to start the foreground notification are logged
				Log.e("AppCheckForeground", "Could not start app check service in foreground", e);
			}
		}

		// If the process is killed, the system does not restart this service unless new start
		// intents are pending.
		return START_NOT_STICKY;
	}
}
