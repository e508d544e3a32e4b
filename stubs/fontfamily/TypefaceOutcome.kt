// Stand-in for Compose ui-text's internal TypefaceResult and its Immutable/Async forms: a resolved
// typeface, or one still loading through a FontListLoader.
package fontfamily

import androidx.compose.runtime.State

interface TypefaceOutcome : State<Any?> {
    fun isCacheable(): Boolean
}

class ResolvedTypeface(override val value: Any?, val cacheable: Boolean) : TypefaceOutcome {
    override fun isCacheable(): Boolean = cacheable
}

class PendingTypeface(val loader: FontListLoader) : TypefaceOutcome {
    override val value: Any?
        get() = loader.value

    override fun isCacheable(): Boolean = loader.cacheable
}
