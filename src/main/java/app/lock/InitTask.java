/*
 * Runnable that holds one of three calls until run(), with caseIndex choosing the call and its
 * arguments packed into seven untyped fields. Case 0 sets up a KnockCodeView from an overlay
 * binding, with a log entry before and after. Case 1 forwards its arguments to
 * MediationServiceImpl.b, and any other index forwards them to MediationServiceImpl.h. The typed
 * constructor always selects case 1, while the generic one lets the caller pick the index. run()
 * casts each field back to the type its case expects, so a misplaced argument fails with
 * ClassCastException only when run.
 */
package app.lock;

import android.app.Activity;

import com.applovin.impl.c3_2;
import com.applovin.impl.g3_2;
import com.applovin.impl.mediation.MaxAdapterParametersImpl;
import com.applovin.impl.mediation.MediationServiceImpl;
import com.jallania.applockpro.features.overlay.new_overlay.lock_lib.knockCode.ui.KnockCodeView;

import ads.dispatch.LambdaDispatcher;
import app.dispatch3.CaseDispatchFunction;
import overlay.BlockerOverlayBinding;
import logging.Logger;
import logging.LoggerHolder;
import models.BiometricStatusPair;

import java.util.Map;

public final class InitTask implements Runnable {
    public final int caseIndex;
    public final Object args;
    public final Object args2;
    public final Object args3;
    public final Object args4;
    public final Object args5;
    public final Object args6;
    public final Object args7;

    public InitTask(MediationServiceImpl service, com.applovin.impl.mediation.h_2 adapter, String label,
            MaxAdapterParametersImpl parameters, c3_2 config, Activity activity,
            com.applovin.impl.mediation.ads.a_2.a_3 listener) {
        this.caseIndex = 1;
        this.args = service;
        this.args2 = adapter;
        // The label goes into args7 rather than args3 because case 1 reads the String from args7
        // and the remaining values from args3 to args6.
        this.args7 = label;
        this.args3 = parameters;
        this.args4 = config;
        this.args5 = activity;
        this.args6 = listener;
    }

    /**
     * Fields are filled in parameter order, so callers must place each value where the chosen case
     * casts it; case 0, for example, expects the KnockCodeView first and the pattern String
     * seventh.
     */
    public InitTask(Object first, Object second, Object third, Object fourth, Object fifth, Object sixth,
            Object seventh, int caseIndex) {
        this.caseIndex = caseIndex;
        this.args = first;
        this.args2 = second;
        this.args3 = third;
        this.args4 = fourth;
        this.args5 = fifth;
        this.args6 = sixth;
        this.args7 = seventh;
    }

    @Override
    public final void run() {
        switch (caseIndex) {
            case 0:
                Logger logger = LoggerHolder.instance;
                logger.setTag("KnockCodeProvider");
                logger.info("Initializing KnockCodeView with theme paths");
                BlockerOverlayBinding binding = (BlockerOverlayBinding)args6;
                KnockTheme knockTheme = (KnockTheme)binding.knockTheme;
                // A missing theme gives a null color, which is passed to initView unchanged.
                Integer themeColor = knockTheme != null ? knockTheme.color : null;
                String pattern = (String)args7;
                // The maximum code length equals the pattern length, so a 5-character pattern
                // gives 5; a null pattern throws NullPointerException here.
                Integer maxLength = pattern.length();
                // Both callbacks capture the binding, and the second also captures the pattern;
                // both are handed to initView.
                LambdaDispatcher dispatcher = new LambdaDispatcher(binding, 25);
                CaseDispatchFunction onFailure = new CaseDispatchFunction(14, pattern, binding);

                ((KnockCodeView)args).initView(
                        (BiometricStatusPair)args2,
                        (BiometricStatusPair)args3,
                        (BiometricStatusPair)args4,
                        (BiometricStatusPair)args5,
                        themeColor,
                        maxLength,
                        dispatcher,
                        onFailure,
                        false
                );

                // The shared logger is retagged before this message instead of relying on the
                // earlier setTag.
                logger.setTag("KnockCodeProvider");
                logger.info("KnockCodeView initialization completed");
                break;

            case 1:
                MediationServiceImpl.b((MediationServiceImpl)args, (com.applovin.impl.mediation.h_2)args2,
                        (String)args7, (MaxAdapterParametersImpl)args3, (c3_2)args4, (Activity)args5,
                        (com.applovin.impl.mediation.ads.a_2.a_3)args6);
                break;

            default:
                // Unlike case 1, args2 is a g3_2 here and args3 holds the h_2, and the two Maps
                // come from args6 and args7.
                MediationServiceImpl.h((MediationServiceImpl)args, (g3_2)args2,
                        (com.applovin.impl.mediation.h_2)args3, (Activity)args4,
                        (com.applovin.impl.mediation.ads.a_2.a_3)args5, (Map)args6, (Map)args7);
                break;
        }
    }
}
