// Stand-in for androidx.biometric's BiometricViewModel (package-private in the served jar): what
// a biometric prompt keeps across configuration changes.
package auth

import androidx.biometric.BiometricPrompt
import androidx.lifecycle.ViewModel
import java.util.concurrent.Executor

class AuthenticationHolder : ViewModel() {
    @JvmField var clientExecutor: Executor? = null
    @JvmField var clientCallback: BiometricPrompt.AuthenticationCallback? = null
    @JvmField var promptInfo: BiometricPrompt.PromptInfo? = null
    @JvmField var cryptoObject: BiometricPrompt.CryptoObject? = null
    @JvmField var negativeButtonText: CharSequence? = null
    @JvmField var delayingPrompt = false
    @JvmField var ignoringCancel = false
}
