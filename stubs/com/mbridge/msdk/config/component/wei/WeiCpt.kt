// Stand-in for a Mintegral SDK config component (not served): keeps the last payload posted to it
// (androidx.room.CallbackRunnable case 18). Ads load nothing.
package com.mbridge.msdk.config.component.wei

import com.mbridge.msdk.config.component.wei.model.a_2

class WeiCpt {
    var model: a_2? = null
        private set

    companion object {
        @JvmStatic fun g(component: WeiCpt, model: a_2?) {
            component.model = model
        }
    }
}
