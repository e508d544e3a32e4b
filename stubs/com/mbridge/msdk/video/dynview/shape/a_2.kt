// Stand-in for a Mintegral SDK internal (not served): a shape drawn behind an image
// (androidx.room.CallbackRunnable case 20).
package com.mbridge.msdk.video.dynview.shape

import android.graphics.drawable.GradientDrawable

class a_2 : GradientDrawable()
