/*
 * Pushes values observed during the onboarding paywall into the dialog's views, with each
 * PaywallDialogCallback instance tied to one branch by its index and casting the untyped value to
 * the type that branch expects. The loading branch, on true, registers new instances with index 2
 * and 1 as observers of purchaseManager's isTrialEnabled and state2, so the trial toggle and
 * discount badges only follow the purchase manager after loading reports true. Branch 4 writes the
 * dialog's selectedPlanIndex, and branch 2 reads it to pick the trial day count. Nearly every
 * branch writes straight into dialog.binding and dialog resources, so it must run while the
 * dialog's view exists.
 */
package app.paywall3

import android.graphics.Typeface

import androidx.lifecycle.Observer

import cardborder.setCardStrokeColorFromRes
import cardstyle.applyStyle

import com.jallania.applockpro.R
import com.jallania.applockpro.features.onboarding_paywall.presentation.fragment.OnboardingPaywallDialog
import com.revenuecat.purchases.Package

import extensions.gone
import extensions.hide
import extensions.show

import listeners.LottieCompletionListener

import java.util.Locale

/**
 * Callback for the onboarding paywall, selected by [index]: 0 and 3 bind a package card,
 * 1 the discount badges, 2 the trial toggle, 4 the selected plan and any other value the loading state.
 */
class PaywallDialogCallback(
    private val dialog: OnboardingPaywallDialog,
    private val index: Int,
) : Function1<Any?, Unit> {
    /**
     * The Pair casts are unchecked because type arguments are erased at runtime: any Pair passes
     * the cast, and a wrong element type only fails where it is read as Int?. A non-null value of
     * the wrong class fails at the cast itself.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        // The index is fixed when the instance is built, so one instance always runs the same
        // branch. Every branch accepts null, and the package branches ignore it.
        when (index) {
            0 -> {
                val pkg = value as Package?
                if (pkg != null) {
                    // The package type's enum name is lowercased with Locale.ROOT, so the key does
                    // not depend on the device language; for example ANNUAL becomes "annual".
                    val lowerPlanType = pkg.getPackageType().name.lowercase(Locale.ROOT)
                    val title = dialog.getPlanTitle(lowerPlanType)
                    dialog.binding.tvMonthlyName.text = title
                    dialog.binding.tvMonthlyPrice.text = dialog.getWeeklyPriceText(pkg)
                    // Micros are divided into whole currency units, so 12_345_678 becomes
                    // 12.345678 and is formatted as "12.35". String.format uses the default locale
                    // here, so some locales show a comma as the decimal separator.
                    val price = pkg.getProduct().getPrice().getAmountMicros() / 1_000_000.0
                    val priceText = String.format("%.2f", price)
                    dialog.binding.tvMonthlyDollar.text = priceText
                    dialog.binding.tvMonthlyPeriod.text = dialog.getPeriodLabel(pkg)
                    dialog.binding.tvMonthlyPerMonth.text = dialog.getPriceLabel(pkg)
                    val baseText = dialog.getString(R.string.save)
                    // The save label is uppercased and gets an exclamation mark, so "save" is
                    // shown as "SAVE!".
                    dialog.binding.tvMonthlySave.text = "${baseText.uppercase(Locale.ROOT)}!"
                }
            }
            1 -> {
                // The first element chooses which discount badge appears; the second is the
                // percentage shown in it.
                val status = value as Pair<Int?, Int?>?
                val originalView = dialog.binding.tvOriginalPrice
                val newView = dialog.binding.tvNewPrice
                val mcvDiscount2 = dialog.binding.mcvDiscount2
                val mcvDiscount1 = dialog.binding.mcvDiscount1

                // Null hides both badges and clears both price texts.
                if (status == null) {
                    // Reset to default state
                    mcvDiscount1.hide()
                    mcvDiscount2.hide()
                    newView.text = ""
                    originalView.text = ""
                } else {
                    val availableStatus: Int? = status.first
                    val offerAvailablePercentage: Int? = status.second
                    // Status 0 shows badge 1 with its text in tvNewPrice, and status 1 shows badge
                    // 2 with its text in tvOriginalPrice. Each case hides the other badge and
                    // clears its text, so only one badge is visible. Any other first value,
                    // including null, leaves the views unchanged.
                    if (availableStatus == 0) {
                        mcvDiscount1.show()
                        newView.text = dialog.getString(R.string.print_new_off, "$offerAvailablePercentage%")
                        mcvDiscount2.hide()
                        originalView.text = ""
                    } else if (availableStatus == 1) {
                        mcvDiscount2.show()
                        originalView.text = dialog.getString(R.string.print_new_off, "$offerAvailablePercentage%")
                        mcvDiscount1.hide()
                        newView.text = ""
                    }
                }
            }
            2 -> {
                // Only true selects the trial layout; false and null both take the else branch.
                val isInitialized = value as Boolean?
                if (isInitialized == true) {
                    // The flag is raised before the state check. When purchaseManager.state is
                    // already true, the animation jumps to its midpoint and the flag is cleared at
                    // once; otherwise the animation plays forward at 2.5x speed with a fresh
                    // LottieCompletionListener.
                    dialog.isTrialOfferShown = true

                    val purchaseManager = dialog.purchaseManager
                    if (purchaseManager.state) {
                        dialog.binding.lottieView.setProgress(0.5f)
                        dialog.isTrialOfferShown = false
                    } else {
                        dialog.binding.lottieView.setSpeed(2.5f)
                        // Listeners are removed before one is added, so repeated emissions do not
                        // leave several completion listeners on the view.
                        dialog.binding.lottieView.removeAllAnimatorListeners()
                        dialog.binding.lottieView.playAnimation()
                        dialog.binding.lottieView.addAnimatorListener(
                            LottieCompletionListener(dialog, dialog.binding),
                        )
                    }

                    // This swaps the visible controls: the subscribe button and pay-once text
                    // appear and both plan price labels are hidden. The else branch reverses each
                    // of these.
                    dialog.binding.subscribeButton.show()
                    dialog.binding.orPayOnce.show()
                    dialog.binding.tvMonthlyPrice.gone()
                    dialog.binding.tvYearlyPrice.gone()
                    dialog.binding.txtSubtitle.text =
                        dialog.requireContext().getString(R.string.first_install)

                    // selectedPlanIndex stays null until branch 4 runs, and then the install text
                    // is left as it is. Index 0 takes the first intro-offer day count and any
                    // other index takes the second; for example, (3, 7) with index 1 puts "7" into
                    // install_price.
                    val selectedIndex = dialog.selectedPlanIndex
                    if (selectedIndex != null) {
                        val effectiveTrialDays =
                            if (selectedIndex == 0) {
                                purchaseManager.listIntroOfferDay().first
                            } else {
                                purchaseManager.listIntroOfferDay().second
                            }
                        val trialText =
                            dialog.requireContext().getString(
                                R.string.install_price,
                                effectiveTrialDays.toString(),
                            )
                        dialog.binding.tvInstallPrice.text = trialText
                    }

                    val subscribeText = dialog.requireContext().getString(R.string.trial)
                    dialog.binding.subscribePhase.text = subscribeText
                    dialog.binding.subscribePhase.setTextColor(
                        dialog.resources.getColor(
                            R.color.background_base,
                            dialog.requireContext().theme,
                        ),
                    )
                    // Bold is derived from the current typeface, so any custom font is kept; the
                    // else branch instead resets to Typeface.DEFAULT.
                    dialog.binding.subscribePhase.setTypeface(
                        dialog.binding.subscribePhase.typeface,
                        Typeface.BOLD,
                    )

                    // Colours are resolved against the dialog context's theme, so themed colour
                    // values are respected.
                    val trialCardColor =
                        dialog.resources.getColor(
                            R.color.install_card_trial,
                            dialog.requireContext().theme,
                        )
                    dialog.binding.cardInstallOrange.setCardBackgroundColor(trialCardColor)

                    // Tint the check icons for the trial state
                    val trialTintList =
                        dialog.resources.getColorStateList(
                            R.color.text_primary,
                            dialog.requireContext().theme,
                        )
                    // All five check icons share one ColorStateList instance.
                    dialog.binding.ivCheck1.imageTintList = trialTintList
                    dialog.binding.ivCheck2.imageTintList = trialTintList
                    dialog.binding.ivCheck3.imageTintList = trialTintList
                    dialog.binding.ivCheck4.imageTintList = trialTintList
                    dialog.binding.ivCheck5.imageTintList = trialTintList

                    val subscribeCardColor =
                        dialog.resources.getColor(
                            R.color.subscribe_trial,
                            dialog.requireContext().theme,
                        )
                    dialog.binding.cardSubscribe.setCardBackgroundColor(subscribeCardColor)
                } else {
                    // This branch mirrors the trial branch with the state test inverted. When
                    // state is false, the animation snaps to its start and the flag is cleared;
                    // otherwise it plays backward.
                    dialog.isTrialOfferShown = true
                    val purchaseManager = dialog.purchaseManager
                    if (!purchaseManager.state) {
                        dialog.binding.lottieView.setProgress(0.0f)
                        dialog.isTrialOfferShown = false
                    } else {
                        // A negative speed plays the animation in reverse at twice normal speed,
                        // toward its start frame.
                        dialog.binding.lottieView.setSpeed(-2.0f)
                        dialog.binding.lottieView.removeAllAnimatorListeners()
                        dialog.binding.lottieView.playAnimation()
                        dialog.binding.lottieView.addAnimatorListener(
                            LottieCompletionListener(dialog, dialog.binding),
                        )
                    }
                    dialog.binding.subscribeButton.gone()
                    dialog.binding.orPayOnce.gone()

                    dialog.binding.tvMonthlyPrice.show()
                    dialog.binding.tvYearlyPrice.show()
                    dialog.binding.txtSubtitle.text =
                        dialog.requireContext().getString(R.string.welcome_to_premium)

                    // The day count uses the same index rule as the trial branch but goes into the
                    // weekly_freetrial text.
                    val selectedIndex = dialog.selectedPlanIndex
                    if (selectedIndex != null) {
                        val effectiveTrialDays =
                            if (selectedIndex == 0) {
                                purchaseManager.listIntroOfferDay().first
                            } else {
                                purchaseManager.listIntroOfferDay().second
                            }
                        val trialText =
                            dialog.requireContext().getString(
                                R.string.weekly_freetrial,
                                effectiveTrialDays.toString(),
                            )
                        dialog.binding.tvInstallPrice.text = trialText
                    }

                    // The plain subscribe label, background_primary text and default typeface undo
                    // the trial styling.
                    val subscribeText = dialog.requireContext().getString(R.string.subscribe)
                    dialog.binding.subscribePhase.text = subscribeText
                    dialog.binding.subscribePhase.setTextColor(
                        dialog.resources.getColor(
                            R.color.background_primary,
                            dialog.requireContext().theme,
                        ),
                    )
                    dialog.binding.subscribePhase.typeface = Typeface.DEFAULT

                    // Set default background for install button
                    val defaultColor =
                        dialog.resources.getColor(
                            R.color.install_card_default,
                            dialog.requireContext().theme,
                        )
                    dialog.binding.cardInstallOrange.setCardBackgroundColor(defaultColor)

                    // Set default icon colors
                    val defaultTintList =
                        dialog.resources.getColorStateList(
                            R.color.text_tertiary,
                            dialog.requireContext().theme,
                        )
                    dialog.binding.ivCheck1.imageTintList = defaultTintList
                    dialog.binding.ivCheck2.imageTintList = defaultTintList
                    dialog.binding.ivCheck3.imageTintList = defaultTintList
                    dialog.binding.ivCheck4.imageTintList = defaultTintList
                    dialog.binding.ivCheck5.imageTintList = defaultTintList

                    val defaultSubscribeCardColor =
                        dialog.resources.getColor(
                            R.color.surface_1,
                            dialog.requireContext().theme,
                        )
                    dialog.binding.cardSubscribe.setCardBackgroundColor(defaultSubscribeCardColor)
                }
            }
            3 -> {
                // This matches branch 0 but fills the yearly views, so the two plan cards are
                // filled by two separate observers.
                val pkg = value as Package?
                if (pkg != null) {
                    val lowerPlanType = pkg.getPackageType().name.lowercase(Locale.ROOT)
                    val title = dialog.getPlanTitle(lowerPlanType)
                    dialog.binding.tvYearlyName.text = title
                    dialog.binding.tvYearlyPrice.text = dialog.getWeeklyPriceText(pkg)
                    val price = pkg.getProduct().getPrice().getAmountMicros() / 1_000_000.0
                    val priceText = String.format("%.2f", price)
                    dialog.binding.tvYearlyDollar.text = priceText
                    dialog.binding.tvYearlyPeriod.text = dialog.getPeriodLabel(pkg)
                    dialog.binding.tvYearlyPerMonth.text = dialog.getPriceLabel(pkg)
                    val baseText = dialog.getString(R.string.save)
                    dialog.binding.tvYearlySave.text = "${baseText.uppercase(Locale.ROOT)}!"
                }
            }
            4 -> {
                // Only the second element, the plan index, is used. A null pair changes nothing,
                // not even selectedPlanIndex.
                val status = value as Pair<Int?, Int?>?
                status?.let {
                    val planIndex = it.second
                    // The index is stored before styling, so branch 2 uses it even for values
                    // other than 0 and 1, which get no styling.
                    dialog.selectedPlanIndex = planIndex
                    when (planIndex) {
                        0 -> {
                            // applyOfferStyles runs first, so the selected stroke, background and
                            // check icon set below are applied after it.
                            dialog.applyOfferStyles()
                            dialog.binding.tvYearlyLayout.setCardStrokeColorFromRes(
                                dialog.requireContext(),
                                R.color.selected_stroke,
                            )
                            applyStyle(
                                dialog.binding.tvYearlyLayout,
                                dialog.requireContext(),
                                R.color.background_surface_1,
                            )
                            dialog.binding.imageYearlyCheck.setImageResource(R.drawable.selected_svg_icon)
                            // Plan 0 styles discount badge 1 with surface_4 and badge 2 with
                            // text_tertiary; plan 1 swaps these two colours.
                            applyStyle(
                                dialog.binding.mcvDiscount1,
                                dialog.requireContext(),
                                R.color.background_surface_4,
                            )
                            applyStyle(
                                dialog.binding.mcvDiscount2,
                                dialog.requireContext(),
                                R.color.text_tertiary,
                            )
                        }
                        1 -> {
                            dialog.applyOfferStyles()
                            dialog.binding.tvWeeklyLayout.setCardStrokeColorFromRes(
                                dialog.requireContext(),
                                R.color.selected_stroke,
                            )
                            applyStyle(
                                dialog.binding.tvWeeklyLayout,
                                dialog.requireContext(),
                                R.color.background_surface_1,
                            )
                            dialog.binding.imageWeeklyCheck.setImageResource(R.drawable.selected_svg_icon)
                            applyStyle(
                                dialog.binding.mcvDiscount1,
                                dialog.requireContext(),
                                R.color.text_tertiary,
                            )
                            applyStyle(
                                dialog.binding.mcvDiscount2,
                                dialog.requireContext(),
                                R.color.background_surface_4,
                            )
                        }
                    }
                }
            }
            else -> {
                // Any index other than 0 to 4 treats the value as a loading flag; only true takes
                // the first path.
                val isInitialized = value as Boolean?
                if (isInitialized == true) {
                    // The observers are bound to the view lifecycle, so they stop when the
                    // dialog's view is destroyed. Index 2 handles trial toggling and index 1
                    // handles discount status.
                    dialog.purchaseManager.isTrialEnabled.observe(
                        dialog.viewLifecycleOwner,
                        Observer(PaywallDialogCallback(dialog, 2)),
                    )
                    dialog.purchaseManager.state2.observe(
                        dialog.viewLifecycleOwner,
                        Observer(PaywallDialogCallback(dialog, 1)),
                    )

                    // On true, the container is hidden and the subscribe card and both plan cards
                    // are shown; false or null does the reverse.
                    dialog.binding.clContainer.startLoading()
                    dialog.binding.clContainer.gone()
                    dialog.binding.cardSubscribe.show()
                    dialog.binding.tvYearlyLayout.show()
                    dialog.binding.tvWeeklyLayout.show()
                } else {
                    dialog.binding.clContainer.show()
                    dialog.binding.clContainer.stopLoading()
                    dialog.binding.cardSubscribe.gone()
                    dialog.binding.tvYearlyLayout.gone()
                    dialog.binding.tvWeeklyLayout.gone()
                }
            }
        }
    }
}
