// Stand-in for an AppLovin SDK internal (not served): the full-screen ad presenter handed to
// AppLovinFullscreenActivity (androidx.room.CallbackRunnable case 10).
package com.applovin.impl

class r2_2
