/*
 * Runs one of seventeen int-driven actions, each pairing a target object with an integer code
 * captured at construction. Mode decides both how target is cast and what code means, such as an
 * audio focus change, a font failure reason or an index into session entries. Two branches turn
 * focus codes into player and focus-state updates, one for PlayerControl and one for
 * LegacyPlayerControl, and they record different states for the same code. Any mode below 0 or
 * above 16 falls into the legacy focus branch.
 */
package app.dispatch6;

import analytics.EventSender;

import app.core.FocusController;
import app.core.PlayerControl;
import app.core.PlayerCore;

import android.media.AudioManager;
import android.view.View;

import audio.FocusListenerWrapper;

import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.inmobi.media.Ha_2;
import com.inmobi.media.i2_2;
import com.lottiefiles.dotlottie.core.drawable.DotLottieDrawable$subscribe$observer$1;
import com.smaato.sdk.ng.mraid.MRAIDView;

import events.ListenerEvent;

import fonts.FontLoadCallback;

import java.util.function.IntConsumer;

import legacyplayer.LegacyPlayerControl;
import legacyplayer.LegacyPlayerCore;

import session.EntryInfo;
import session.SessionController;

import app.chat.util.AnalyticsConfigMapper;

import tr.com.sytavex.common.bottom_sheet.view.BottomSheetView;

import util.Diagnostics;

import actionbutton.ActionButtonView;

import zendesk.ui.android.common.button.ButtonView;

public final class MultiDispatcher implements Runnable {
    public final int mode;
    /**
     * The required type depends on mode, and a mismatch throws ClassCastException inside run.
     */
    public final Object target;
    public final int code;

    public MultiDispatcher(Object target, int code, int mode) {
        this.mode = mode;
        this.target = target;
        this.code = code;
    }

    /**
     * Always selects mode 5 with a SessionController target; the boolean only tells this overload
     * apart from the general constructor.
     */
    public MultiDispatcher(SessionController controller, int code, boolean flag) {
        this.mode = 5;
        this.target = controller;
        this.code = code;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                Ha_2.a((Ha_2) target, code);
                break;
            case 1:
                i2_2.a((i2_2) target, code);
                break;
            // Passes code straight to the wrapped listener's onAudioFocusChange.
            case 2:
                ((AudioManager.OnAudioFocusChangeListener) ((FocusListenerWrapper) target).listener).onAudioFocusChange(code);
                break;
            case 3: {
                FocusController controller = (FocusController) ((FocusListenerWrapper) target).listener;
                // Throws NullPointerException here if the wrapper holds no listener, before any
                // state changes.
                controller.getClass();
                // Codes -3 and -2 go to the last branch below, -1 to the inner else and 1 to the
                // innermost else; any other code is logged as unknown and no state changes.
                if (code != -3 && code != -2) {
                    if (code != -1) {
                        if (code != 1) {
                            Logs.warnWithCode(code, "Unknown focus change type: ");
                        } else {
                            // A gain (code 1) records focus state 2, then resumes the player with
                            // updatePlayState(1, 1, ...) and keeps its current play-when-ready
                            // flag.
                            controller.setFocusState(2);
                            PlayerControl playerControl = (PlayerControl) controller.playerControl;
                            if (playerControl != null) {
                                PlayerCore player = playerControl.player;
                                player.updatePlayState(1, 1, player.isPlayWhenReady());
                            }
                        }
                    } else {
                        // Code -1 updates the player with -1 and 2, then abandons focus and
                        // records state 1; without an attached control the player step is skipped,
                        // but focus is still abandoned.
                        PlayerControl playerControl = (PlayerControl) controller.playerControl;
                        if (playerControl != null) {
                            PlayerCore player = playerControl.player;
                            player.updatePlayState(-1, 2, player.isPlayWhenReady());
                        }
                        controller.abandonFocus();
                        controller.setFocusState(1);
                    }
                } else if (code != -2) {
                    controller.setFocusState(4);
                } else {
                    // Code -2 updates the player with 0 and 1 and records state 3.
                    PlayerControl playerControl = (PlayerControl) controller.playerControl;
                    if (playerControl != null) {
                        PlayerCore player = playerControl.player;
                        player.updatePlayState(0, 1, player.isPlayWhenReady());
                    }
                    controller.setFocusState(3);
                }
                break;
            }
            case 4:
                ((FontLoadCallback) target).onFontRetrievalFailed(code);
                break;
            // Code indexes the entries array, so an out-of-range value throws
            // ArrayIndexOutOfBoundsException before any event is sent.
            case 5: {
                SessionController controller = (SessionController) target;
                int id = ((EntryInfo) controller.entries[code].info).id;
                EventSender events = controller.events;
                // Sends event 1033, stamped with the sender's current event time and carrying a
                // ListenerEvent built with 25.
                events.sendEvent(events.currentEventTime(), 1033, new ListenerEvent(25));
                break;
            }
            case 6:
                ((IntConsumer) target).accept(code);
                break;
            case 7:
                com.applovin.impl.adview.a_2.q((com.applovin.impl.adview.a_2) target, code);
                break;
            case 8:
                com.applovin.impl.sdk.j_2.b((com.applovin.impl.sdk.j_2.a_2) target, code);
                break;
            case 9:
                MaxAdPlacer.a((MaxAdPlacer) target, code);
                break;
            case 10:
                DotLottieDrawable$subscribe$observer$1.d((com.lottiefiles.dotlottie.core.drawable.c_2) target, code);
                break;
            case 11:
                MRAIDView.h((MRAIDView) target, code);
                break;
            case 12:
                // The view comes from p.get(); a null result returns early with no call to z.
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) target;
                View view = (View) sideSheetBehavior.p.get();
                if (view != null) {
                    sideSheetBehavior.z(view, code, false);
                    break;
                } else {
                    return;
                }
            case 13:
                net.pubnative.lite.sdk.mraid.MRAIDView.h((net.pubnative.lite.sdk.mraid.MRAIDView) target, code);
                break;
            // Modes 14 and 15 turn code into a color filter through
            // AnalyticsConfigMapper.filterFor and set it on a field of the target view.
            case 14:
                ((ButtonView) target).r.setColorFilter(AnalyticsConfigMapper.filterFor(code));
                break;
            case 15:
                ((ActionButtonView) target).sizeIcon.setColorFilter(AnalyticsConfigMapper.filterFor(code));
                break;
            case 16:
                // Argument order is reversed compared with the other cases: code first, then the
                // target view.
                BottomSheetView.applyVisibility(code, (View) target);
                break;
            // Reached by mode 17 and by any value outside 0 to 16.
            default: {
                FocusController controller = (FocusController) ((FocusListenerWrapper) target).listener;
                controller.getClass();
                // Routes codes like mode 3, but through LegacyPlayerControl and with different
                // states: gain records 1, -3 records 3, -2 records 2, and -1 records none after
                // abandoning focus; unknown codes go to Diagnostics.logUnexpected.
                if (code != -3 && code != -2) {
                    if (code != -1) {
                        if (code != 1) {
                            Diagnostics.logUnexpected();
                            break;
                        } else {
                            // The state is recorded before the player resumes, so with no control
                            // attached only the state changes.
                            controller.setFocusState(1);
                            LegacyPlayerControl legacyControl = (LegacyPlayerControl) controller.playerControl;
                            if (legacyControl != null) {
                                LegacyPlayerCore player = legacyControl.player;
                                player.updatePlayState(1, 1, player.isPlayWhenReady());
                                break;
                            }
                        }
                    } else {
                        LegacyPlayerControl legacyControl = (LegacyPlayerControl) controller.playerControl;
                        if (legacyControl != null) {
                            LegacyPlayerCore player = legacyControl.player;
                            // Unlike mode 3, the second argument follows play-when-ready: 2 when
                            // it is set and 1 when not, so a paused player gets
                            // updatePlayState(-1, 1, false).
                            boolean playWhenReady = player.isPlayWhenReady();
                            player.updatePlayState(-1, playWhenReady ? 2 : 1, playWhenReady);
                        }
                        controller.abandonFocus();
                        break;
                    }
                } else if (code != -2) {
                    controller.setFocusState(3);
                    break;
                } else {
                    LegacyPlayerControl legacyControl = (LegacyPlayerControl) controller.playerControl;
                    if (legacyControl != null) {
                        LegacyPlayerCore player = legacyControl.player;
                        boolean playWhenReady = player.isPlayWhenReady();
                        // The same rule applies for -2: a playing player gets (0, 2, true) and a
                        // paused one gets (0, 1, false).
                        player.updatePlayState(0, playWhenReady ? 2 : 1, playWhenReady);
                    }
                    controller.setFocusState(2);
                    break;
                }
                break;
            }
        }
    }
}
