/*
 * Sends one fixed value, chosen by variant, to the stored one-argument callback and returns Unit,
 * discarding the callback's own result. Each branch passes an object INSTANCE or an enum constant,
 * so the callback receives the same object on every call with the same variant. A Function1
 * accepts any Object at the call, so the caller must pair each variant with a callback that takes
 * that value's type; any type check happens inside the callback itself.
 */
package app.ui.invoke;

import app.navigation.RouteHome;
import app.navigation.RouteSettings;
import app.navigation.RouteTools;

import app.reward.RewardHeader;

import app.privacy.PrivacyPrompt;

import app.reward.detail.DetailAction;
import app.reward.detail.DetailHeader;
import app.reward.detail.DetailBody;
import app.reward.detail.DetailNotice;
import app.reward.detail.DetailFooter;
import app.reward.detail.DetailBanner;

import app.onboarding.ui.OnboardingPage;

import app.onboarding.ExitReason;

import model.ThemeEvents;

import app.reward2.RewardIntro;
import app.reward2.RewardClaim;
import app.reward2.PinLockState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SingletonInvoker implements Function0 {
    /**
     * Each value from 0 to 21 has its own branch; others fall to the default.
     */
    public final int variant;
    /**
     * Called once per invoke with a single argument; its return value is discarded.
     */
    public final Function1 callback;

    public SingletonInvoker(int variant, Function1 callback) {
        this.variant = variant;
        this.callback = callback;
    }

    @Override // Function0
    public final Object invoke() {
        switch (this.variant) {
            // Cases 0 to 2 send the three route objects, one per variant.
            case 0: {
                RouteHome routeHome = RouteHome.INSTANCE;
                this.callback.invoke(routeHome);
                return Unit.INSTANCE;
            }
            case 1: {
                RouteSettings routeSettings = RouteSettings.INSTANCE;
                this.callback.invoke(routeSettings);
                return Unit.INSTANCE;
            }
            case 2: {
                RouteTools routeTools = RouteTools.INSTANCE;
                this.callback.invoke(routeTools);
                return Unit.INSTANCE;
            }
            case 3: {
                RewardHeader rewardHeader = RewardHeader.INSTANCE;
                this.callback.invoke(rewardHeader);
                return Unit.INSTANCE;
            }
            case 4: {
                PrivacyPrompt privacyPrompt = PrivacyPrompt.INSTANCE;
                this.callback.invoke(privacyPrompt);
                return Unit.INSTANCE;
            }
            // Cases 5 and 7 send the same DetailAction object, so the callback cannot tell which
            // of the two variants fired.
            case 5: {
                DetailAction detailAction = DetailAction.INSTANCE;
                this.callback.invoke(detailAction);
                return Unit.INSTANCE;
            }
            case 6: {
                DetailHeader detailHeader = DetailHeader.INSTANCE;
                this.callback.invoke(detailHeader);
                return Unit.INSTANCE;
            }
            case 7: {
                DetailAction detailAction = DetailAction.INSTANCE;
                this.callback.invoke(detailAction);
                return Unit.INSTANCE;
            }
            case 8: {
                DetailBody detailBody = DetailBody.INSTANCE;
                this.callback.invoke(detailBody);
                return Unit.INSTANCE;
            }
            // Cases 9 and 12 likewise both send DetailNotice.
            case 9: {
                DetailNotice detailNotice = DetailNotice.INSTANCE;
                this.callback.invoke(detailNotice);
                return Unit.INSTANCE;
            }
            case 10: {
                DetailFooter detailFooter = DetailFooter.INSTANCE;
                this.callback.invoke(detailFooter);
                return Unit.INSTANCE;
            }
            case 11: {
                DetailBanner detailBanner = DetailBanner.INSTANCE;
                this.callback.invoke(detailBanner);
                return Unit.INSTANCE;
            }
            case 12: {
                DetailNotice detailNotice = DetailNotice.INSTANCE;
                this.callback.invoke(detailNotice);
                return Unit.INSTANCE;
            }
            case 13: {
                // The theme list's "my_themes_card" (ChoiceListContent), whose callback is the
                // theme view model's onEvent.
                ThemeEvents.OpenDialog openDialog = ThemeEvents.OpenDialog.INSTANCE;
                this.callback.invoke(openDialog);
                return Unit.INSTANCE;
            }
            case 14: {
                // Cases 14 and 15 send the two OnboardingPage values in order.
                OnboardingPage onboardingPage = OnboardingPage.SECOND;
                this.callback.invoke(onboardingPage);
                return Unit.INSTANCE;
            }
            case 15: {
                OnboardingPage onboardingPage = OnboardingPage.THIRD;
                this.callback.invoke(onboardingPage);
                return Unit.INSTANCE;
            }
            // Cases 16 to 18 send three different ExitReason constants, so the callback can branch
            // on the reason chosen.
            case 16: {
                ExitReason exitReason = ExitReason.MORE_PRIVACY;
                this.callback.invoke(exitReason);
                return Unit.INSTANCE;
            }
            case 17: {
                ExitReason exitReason = ExitReason.SHARE_WITH_KIDS;
                this.callback.invoke(exitReason);
                return Unit.INSTANCE;
            }
            case 18: {
                ExitReason exitReason = ExitReason.PEOPLE_BORROW;
                this.callback.invoke(exitReason);
                return Unit.INSTANCE;
            }
            case 19: {
                RewardIntro rewardIntro = RewardIntro.INSTANCE;
                this.callback.invoke(rewardIntro);
                return Unit.INSTANCE;
            }
            // PinLockState is sent by variant 20 only, and RewardClaim by 21 only.
            case 20: {
                PinLockState pinLockState = PinLockState.INSTANCE;
                this.callback.invoke(pinLockState);
                return Unit.INSTANCE;
            }
            case 21: {
                RewardClaim rewardClaim = RewardClaim.INSTANCE;
                this.callback.invoke(rewardClaim);
                return Unit.INSTANCE;
            }
            // Any variant outside 0 to 21, including negatives, sends RewardIntro exactly as case
            // 19 does, so such a value looks like 19 to the callback.
            default: {
                RewardIntro rewardIntro = RewardIntro.INSTANCE;
                this.callback.invoke(rewardIntro);
                return Unit.INSTANCE;
            }
        }
    }
}
