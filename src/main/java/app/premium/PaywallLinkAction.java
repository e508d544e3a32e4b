/*
 * Link callback for PaywallTrialDialog: it reads a URL string from a harness feature flag, opens
 * it with a VIEW intent from the dialog, then logs the click under the TrialDialog tag. The two
 * branches differ only in which flag supplies the link and which message is logged.
 */
package app.premium;

import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.jallania.applockpro.features.premium.presentation.fragment.PaywallTrialDialog;

import logging.Logger;
import logging.LoggerHolder;

import tr.com.sytavex.common.applock_common.harness.data.HarnessFeatureFlags;
import tr.com.sytavex.common.applock_common.harness.model.HarnessDefaults;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Implements the raw Function0 and always returns Unit.INSTANCE.
 */
public final class PaywallLinkAction implements Function0 {
    // 0 opens the terms of use, any other value the privacy policy
    public final int action;
    public final PaywallTrialDialog dialog;

    public PaywallLinkAction(PaywallTrialDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final Object invoke() {
        switch (action) {
            case 0:
                {
                    Fragment fragment = this.dialog;
                    // The link is opened before logging, so if startActivity throws, for example
                    // when no app handles the URI, the click is not logged.
                    fragment.startActivity(new Intent("android.intent.action.VIEW",
                            Uri.parse(HarnessFeatureFlags.Companion.getINSTANCE()
                            .get(HarnessDefaults.INSTANCE.getFF_TERMS_OF_USE_LINK()).getValue())));
                    // The shared logger is tagged right before each message, in both branches.
                    Logger logger = LoggerHolder.logger;
                    logger.tag("TrialDialog");
                    logger.log("Terms of Use Click");
                    return Unit.INSTANCE;
                }
            default:
                {
                    Fragment fragment = this.dialog;
                    fragment.startActivity(new Intent("android.intent.action.VIEW",
                            Uri.parse(HarnessFeatureFlags.Companion.getINSTANCE()
                            .get(HarnessDefaults.INSTANCE.getFF_PRIVACY_POLICY_LINK()).getValue())));
                    Logger logger = LoggerHolder.logger;
                    logger.tag("TrialDialog");
                    logger.log("Privacy Policy Click");
                    return Unit.INSTANCE;
                }
        }
    }
}
