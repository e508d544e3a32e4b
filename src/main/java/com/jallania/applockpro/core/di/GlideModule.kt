package com.jallania.applockpro.core.di

import A4.H_2
import G5.b_2
import I5.l
import P5.n_2
import P5.q_2
import T5.i_2
import Y5.g_2
import android.content.Context
import app.data.ObjectWrapper
import com.bumptech.glide.e_2

class GlideModule : H_2() {

     override fun k(
        context: Context,
        builder: e_2,
    ) {
        // PREFER_RGB_565 is set under two separate keys.
        val options = g_2()
            .t(q_2.f, b_2.PREFER_RGB_565)
            .t(i_2.a, b_2.PREFER_RGB_565)
            .h(l.f)
            .w(false)
            .t(n_2.h, n_2.b)
            .t(P5.b_2.c, 85)

        // Assigning replaces any value builder.m already held; the options go in wrapped.
        builder.m = ObjectWrapper(options)
    }
}
