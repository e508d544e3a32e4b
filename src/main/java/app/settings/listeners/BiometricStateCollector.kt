/*
 * Redraws the biometric settings screen from each view-model state. For every emitted state it
 * loads ads if asked, syncs the switch, and sets the title, subtitle, description and icon from
 * whether fingerprint and face are available.
 */
package app.settings.listeners

import com.jallania.applockpro.R
import com.jallania.applockpro.features.settings.presentation.fragment.BiometricScreenFragment
import kotlinx.coroutines.flow.collectLatest

internal suspend fun BiometricScreenFragment.collectBiometricState() {
    // collectLatest cancels the block still running for an older state, so only the newest state
    // finishes its view updates.
    viewModel.uiState.collectLatest { state ->
        state.adsType?.let {
            adsHolder.loadNativeAds(binding.adsContainer, it)
        }

        updateSwitch(state.isBiometricEnabled)

        // A null biometricType counts as neither feature. The value is cast unchecked to
        // Pair<Boolean, Boolean>.
        val (hasFingerPrint, hasFaceId) = (state.biometricType ?: Pair(false, false)) as Pair<Boolean, Boolean>

        with(binding) {
            with(requireContext()) {
                // Order matters: (true, true) would match each single branch too, so the combined
                // case is tested first.
                when {
                    hasFingerPrint && hasFaceId -> {
                        title.text = getString(R.string.setting_biometry_face_id_and_fingerprint)
                        subtitle.text = getString(R.string.biometry_fingerprint_and_face)
                        // The shared template takes two arguments: the feature name and a common
                        // suffix string.
                        description.text = String.format(
                            getString(R.string.biometry_both_description),
                            getString(R.string.biometry_both),
                            getString(R.string.biometry_description_arg)
                        )
                        icon.setImageResource(R.drawable.ic_face_svg)
                    }

                    // Reached only for (true, false), since (true, true) was taken above.
                    hasFingerPrint -> {
                        title.text = getString(R.string.setting_biometry_fingerprint)
                        subtitle.text = getString(R.string.biometry_fingerprint)
                        description.text = String.format(
                            getString(R.string.biometry_both_description),
                            getString(R.string.setting_biometry_fingerprint),
                            getString(R.string.biometry_description_arg)
                        )
                        icon.setImageResource(R.drawable.ic_fingerprint_svg)
                    }

                    // Reached only for (false, true).
                    hasFaceId -> {
                        title.text = getString(R.string.setting_biometry_face_id)
                        subtitle.text = getString(R.string.biometry_face)
                        description.text = String.format(
                            getString(R.string.biometry_both_description),
                            getString(R.string.setting_biometry_face_id),
                            getString(R.string.biometry_description_arg)
                        )
                        icon.setImageResource(R.drawable.ic_faceid_svg)
                    }

                    else -> {
                        // description is not set here, so it keeps any earlier text. The subtitle
                        // reuses the fingerprint string.
                        title.text = getString(R.string.setting_biometry)
                        subtitle.text = getString(R.string.biometry_fingerprint)
                        icon.setImageResource(R.drawable.ic_finger_print)
                    }
                }
            }
        }
    }
}
