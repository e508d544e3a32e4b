package lockfragment

import com.jallania.applockpro.features.settings.databinding.SetLockPinBinding
import com.jallania.applockpro.features.settings.presentation.fragment.SetLockFragment
import kotlinx.coroutines.CoroutineScope

/**
 * The fragment's counterpart of SetLockStepCoroutine: moves the passcode indicator held in
 * [viewRefs] to [step]. The entered PIN reaches [fragment] through the keypad's own listener.
 */
class SetLockFragmentStepCoroutine(
    val viewRefs: SetLockPinBinding,
    val step: Int,
    val pinComplete: Boolean,
    val fragment: SetLockFragment,
    val completion: Any?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewRefs.indicatorView.setStep(step)
    }
}
