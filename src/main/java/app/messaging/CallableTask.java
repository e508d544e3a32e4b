/*
 * Bundles several deferred jobs behind one Callable: the constructor stores a kind code and two
 * untyped values, and call() casts those values according to kind and runs the matching body. Kind
 * 1 queues an intent on the shared ServiceStarter, finds and caches the service in this package
 * that handles the messaging event action, starts it, and returns an int status. Kind 3 and any
 * other unlisted kind load an animation composition from an asset.
 */
package app.messaging;

import services.ServiceStarter;
import services.ServiceLauncher;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.util.Log;

import com.airbnb.lottie.LottieAnimationView;
import com.unity3d.ads.core.data.repository.AndroidDiagnosticEventRepository;
import com.vungle.ads.internal.executor.g_2;
import com.vungle.ads.internal.executor.i_2;

import compositions.CompositionFactory;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.jvm.functions.Function0;

/// Shared capture class for Callable<T> lambdas that bind two receivers / params.
/// `kind` discriminates which body to run.
public final class CallableTask implements Callable {
    ///   0 -> g_2.a(task, callback)
    ///   1 -> starts the Firebase messaging service for an intent
    ///   2 -> AndroidDiagnosticEventRepository.a(repository, events)
    ///   3 -> loads a Lottie composition from an asset
    public final int kind;
    /**
     * The types of first and second must match kind as listed in call(); a mismatch shows up only
     * as a ClassCastException when call() runs.
     */
    public final Object first;
    public final Object second;

    public CallableTask(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object call() throws Exception {
        switch (kind) {
            case 0: {
                Callable continuationCopy = (Callable) first;
                i_2 callback = (i_2) second;
                // Returns whatever g_2.a gives for the stored Callable and callback, with the
                // callback passed on as a Function0.
                return g_2.a(continuationCopy, (Function0) callback);
            }

            case 1: {
                Context context = (Context) first;
                Intent intent = (Intent) second;
                // The incoming intent is queued on the shared starter's pendingIntents. The intent
                // actually sent, intent2, carries only the event action, this package and, once
                // resolved, a class name.
                ServiceStarter w_ = ServiceStarter.getInstance();
                if (Log.isLoggable("FirebaseMessaging", 3)) {
                }
                ((ArrayDeque) w_.pendingIntents).offer(intent);
                Intent intent2 = new Intent("com.google.firebase.MESSAGING_EVENT");
                intent2.setPackage(context.getPackageName());
                String string = null;
                // Resolution runs under the starter's lock and caches the class name in
                // serviceName, so the package manager is queried only until a service in this
                // package is found. A service from another package, or one without a name, is not
                // cached and leaves string null.
                synchronized (w_) {
                    String string2 = (String) w_.serviceName;
                    if (string2 != null) {
                        string = string2;
                    } else {
                        ResolveInfo resolveService = context.getPackageManager().resolveService(intent2, 0);
                        if (resolveService != null && resolveService.serviceInfo != null) {
                            ServiceInfo serviceInfo = resolveService.serviceInfo;
                            String str = serviceInfo.name;
                            if (context.getPackageName().equals(serviceInfo.packageName) && str != null) {
                                // A name starting with a dot is relative, so the package name is
                                // prefixed: ".Svc" in package p.q gives "p.q.Svc".
                                if (str.startsWith(".")) {
                                    w_.serviceName = context.getPackageName() + serviceInfo.name;
                                } else {
                                    w_.serviceName = serviceInfo.name;
                                }
                                string = (String) w_.serviceName;
                            }
                        }
                    }
                }
                // Without a resolved name, intent2 stays implicit and is addressed by action and
                // package only.
                if (string != null) {
                    if (Log.isLoggable("FirebaseMessaging", 3)) {
                    }
                    intent2.setClassName(context.getPackageName(), string);
                }
                // Status codes: 401 stays when a SecurityException is thrown, 402 on
                // IllegalStateException, 404 when the start call returns no component, and -1 on
                // success.
                int resultCode = 401;
                try {
                    // Start through the launcher when allowed, otherwise start the service directly.
                    ComponentName cnOrNull = w_.canStartWakeful(context)
                            ? ServiceLauncher.start(context, intent2)
                            : context.startService(intent2);

                    resultCode = (cnOrNull == null) ? 404 : -1;
                } catch (SecurityException e) {
                    // resultCode stays 401
                } catch (IllegalStateException e) {
                    e.toString();
                    resultCode = 402;
                }
                return resultCode;
            }

            case 2: {
                AndroidDiagnosticEventRepository repo = (AndroidDiagnosticEventRepository) first;
                List events = (List) second;
                return AndroidDiagnosticEventRepository.a(repo, events);
            }

            default: {
                LottieAnimationView view = (LottieAnimationView) first;
                String cacheKey = (String) second;
                // When view.k is set, the load gets the key "asset_" followed by the second value;
                // otherwise a null key is passed.
                if (view.k) {
                    Context warped = view.getContext();
                    HashMap map = CompositionFactory.taskCache;
                    String key = "asset_" + cacheKey;
                    return CompositionFactory.loadAsset(warped, cacheKey, key);
                }
                return CompositionFactory.loadAsset(view.getContext(), cacheKey, null);
            }
        }
    }
}
