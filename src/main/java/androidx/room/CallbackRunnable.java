/*
 * Packs a case number, a target and an argument into one Runnable, so many unrelated deferred
 * calls share a single class. run switches on the case number, casts target and argument to the
 * types that case expects, and makes that case's call or short sequence of calls. Nothing is
 * stored between runs. The cases cover a transaction executor's task chain, Consumer delivery,
 * job-listener callbacks, a screen-state update, forwarding to static helpers of ad, billing and
 * SDK classes, hiding a view, showing a balloon and, as the fallback, unregistering a receiver.
 */
package androidx.room;

import render.RenderState;
import render.UserActionInMemoryDataSource;

import app.runtime.MultiReceiver;

import callbacks.JobListener;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import content.ConversationsListContent;

import theme.OperationResultCallback;

import jobs.InitialLoadJob;

import com.amazon.aps.ads.util.adview.ApsAdViewImpl;
import com.amazon.aps.ads.util.adview.ApsAdViewWebBridge;
import com.android.billingclient.api.BillingResult;
import com.applovin.adview.AppLovinFullscreenActivity;
import com.applovin.impl.r2_2;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl;
import com.applovin.mediation.adapters.AppLovinAdapterAdViewListener;
import com.applovin.sdk.AppLovinAd;
import com.ironsource.environment.thread.IronSourceThreadManager;
import com.ironsource.sdk.controller.v_2;
import com.mbridge.msdk.config.component.wei.WeiCpt;
import com.mbridge.msdk.setting.i_2;
import com.moloco.sdk.internal.unity_bridge.MolocoUnityShowCallback;
import com.moloco.sdk.publisher.MolocoAdError;
import com.revenuecat.purchases.PurchasesError;
import com.revenuecat.purchases.common.Dispatcher;
import com.revenuecat.purchases.google.BillingWrapper;
import com.skydoves.balloon.Balloon;
import com.smaato.sdk.ng.DeviceInfo;

import androidx.core.util.Consumer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import java.util.concurrent.CountDownLatch;

import conversations.ConversationsListScreenState;

import updates.LoadUpdate;

public final class CallbackRunnable implements Runnable {
    /**
     * Selects the case in run. Values 0 to 28 have their own case, and every other value, negative
     * ones included, reaches the default receiver cleanup.
     */
    public final  int switchIndex;
    /**
     * Together with argument, these are the receiver and payload for the selected case. The
     * constructor checks nothing, so a pairing that does not match the case's casts fails only
     * when run executes, with a ClassCastException.
     */
    public final  Object target;
    public final  Object argument;

    public CallbackRunnable(int i, Object obj, Object obj2) {
        this.switchIndex = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override
    public final void run() {
        switch (this.switchIndex) {
            // Because scheduleNext sits in finally, the executor moves on to its next queued task
            // even when this one throws. The exception still propagates afterwards.
            case 0:
                // Here target is the Runnable and argument is the executor: the task runs, then the
                // executor's next queued task is scheduled.
                try {
                    ((Runnable) this.target).run();
                } finally {
                    ((TransactionExecutor) this.argument).scheduleNext();
                }
                return;
            // The argument is delivered to the Consumer unchanged, null included.
            case 1:
                ((Consumer<Object>) this.target).accept(this.argument);
                return;
            case 2:
                ((ConversationsListContent) this.target).applyState((ConversationsListScreenState) this.argument);
                return;
            // This case always reports a negative outcome: FALSE is fixed and only the string
            // varies.
            case 3:
                ((OperationResultCallback) this.target).onResult(Boolean.FALSE, (String) this.argument);
                return;
            // The listener is read once into a local, so the null check and the call use the same
            // reference. With no listener the update is dropped. Cases 5 and 6 follow the same
            // pattern for data sources and render states.
            case 4:
                InitialLoadJob initialLoadJob = (InitialLoadJob) this.target;
                JobListener listener = initialLoadJob.listener;
                if (listener != null) {
                    listener.onUpdate(initialLoadJob, (LoadUpdate) this.argument);
                }
                return;
            case 5:
                InitialLoadJob initialLoadJob2 = (InitialLoadJob) this.target;
                UserActionInMemoryDataSource userActionInMemoryDataSource = (UserActionInMemoryDataSource) this.argument;
                JobListener listener2 = initialLoadJob2.listener;
                if (listener2 != null) {
                    listener2.onDataSource(initialLoadJob2, userActionInMemoryDataSource);
                }
                return;
            case 6:
                InitialLoadJob initialLoadJob3 = (InitialLoadJob) this.target;
                RenderState renderState = (RenderState) this.argument;
                JobListener listener3 = initialLoadJob3.listener;
                if (listener3 != null) {
                    listener3.onRenderState(initialLoadJob3, renderState);
                }
                return;
            // Cases 7 to 21 and 25 to 27 only cast and forward to a static helper of the named
            // class. In case 21 the argument is passed first and the target second.
            case 7:
                ApsAdViewImpl.e((ApsAdViewImpl) this.target, (String) this.argument);
                return;
            case 8:
                ApsAdViewWebBridge.a((ApsAdViewWebBridge) this.target, (String) this.argument);
                return;
            case 9:
                AppLovinFullscreenActivity.e((AppLovinFullscreenActivity) this.target, (Long) this.argument);
                return;
            case 10:
                AppLovinFullscreenActivity.f((AppLovinFullscreenActivity) this.target, (r2_2) this.argument);
                return;
            case 11:
                com.applovin.impl.sdk.nativeAd.b_2.e((com.applovin.impl.sdk.nativeAd.b_2) this.target, (AppLovinNativeAdImpl) this.argument);
                return;
            case 12:
                AppLovinAdapterAdViewListener.a((AppLovinAdapterAdViewListener) this.target, (AppLovinAd) this.argument);
                return;
            case 13:
                IronSourceThreadManager.b((Runnable) this.target, (CountDownLatch) this.argument);
                return;
            case 14:
                v_2.f((v_2) this.target, (String) this.argument);
                return;
            case 15:
                com.mbridge.msdk.config.component.info.provider.subprovider.a_2.a((com.mbridge.msdk.config.component.info.provider.subprovider.a_2) this.target, (com.mbridge.msdk.config.component.info.provider.listener.a_2) this.argument);
                return;
            case 16:
                com.mbridge.msdk.config.component.info.provider.subprovider.e_2.b((com.mbridge.msdk.config.component.info.provider.subprovider.e_2) this.target, (com.mbridge.msdk.config.component.info.provider.listener.a_2) this.argument);
                return;
            case 17:
                com.mbridge.msdk.config.component.info.provider.subprovider.e_2.a((com.mbridge.msdk.config.component.info.provider.subprovider.e_2) this.target, (Context) this.argument);
                return;
            case 18:
                WeiCpt.g((WeiCpt) this.target, (com.mbridge.msdk.config.component.wei.model.a_2) this.argument);
                return;
            case 19:
                com.mbridge.msdk.config.dynamic.utils.image.b_2.b((Bitmap[]) this.target, (ImageView) this.argument);
                return;
            case 20:
                com.mbridge.msdk.config.dynamic.utils.image.b_2.i((ImageView) this.target, (com.mbridge.msdk.video.dynview.shape.a_2) this.argument);
                return;
            case 21:
                i_2.a((String) this.argument, (i_2) this.target);
                return;
            // Here the argument is the ad unit id, and the failure text is a fixed message.
            case 22:
                ((MolocoUnityShowCallback) this.target).onAdShowFailed((String) this.argument, "Ad cannot be shown as it was not loaded");
                return;
            // The error supplies both values: its ad unit id, and its toString text as the second
            // argument.
            case 23:
                String adUnitId = ((MolocoAdError) this.argument).getAdUnitId();
                String string = ((MolocoAdError) this.argument).toString();
                ((MolocoUnityShowCallback) this.target).onAdShowFailed(adUnitId, string);
                return;
            // 8 is View.GONE, so the view is hidden before the optional callback runs. A null
            // callback just ends the case.
            case 24:
                ((View) this.target).setVisibility(8);
                Function0 function0 = (Function0) this.argument;
                if (function0 != null) {
                    function0.invoke();
                    return;
                }
                return;
            // In cases 25 and 26 the helper's own class arrives as the argument, and the target (a
            // Runnable or a BillingResult) is the first parameter.
            case 25:
                Dispatcher.a((Runnable) this.target, (Dispatcher) this.argument);
                return;
            case 26:
                BillingWrapper.d((BillingResult) this.target, (BillingWrapper) this.argument);
                return;
            case 27:
                BillingWrapper.e((Function1) this.target, (PurchasesError) this.argument);
                return;
            case 28:
                // The library's own runnable is private; its public show at the anchor does the same.
                ((Balloon) this.target).showAsDropDown((View) this.argument, 0, 0);
                return;
            // Reached by every index outside 0 to 28. Under the monitor returned by DeviceInfo.c,
            // the receiver from DeviceInfo.e is unregistered. The IllegalArgumentException that
            // unregisterReceiver throws for an unregistered receiver is swallowed. DeviceInfo.g is
            // called on every path: after success, after the swallowed exception, and before any
            // other Throwable is rethrown.
            default:
                MultiReceiver multiReceiver = (MultiReceiver) this.target;
                Context context = (Context) this.argument;
                synchronized (DeviceInfo.c((DeviceInfo) multiReceiver.getObj())) {
                    try {
                        context.unregisterReceiver(DeviceInfo.e((DeviceInfo) multiReceiver.getObj()));
                    } catch (IllegalArgumentException unused) {
                        // receiver was not registered
                    } catch (Throwable th) {
                        DeviceInfo.g((DeviceInfo) multiReceiver.getObj());
                        throw th;
                    }
                    DeviceInfo.g((DeviceInfo) multiReceiver.getObj());
                }
                return;
        }
    }
}
