// Stand-in for a Mintegral SDK internal (not served): a config component's payload handed to
// WeiCpt (androidx.room.CallbackRunnable case 18).
package com.mbridge.msdk.config.component.wei.model

class a_2(val payload: String?)
