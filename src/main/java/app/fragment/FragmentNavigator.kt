package app.fragment

import H3.X
import android.content.Context
import androidx.fragment.app.h0_2

@X("fragment")
class FragmentNavigator(
    context : Context, fm: h0_2, containerId: Int, val interceptor: I4.e_2) : M3.g_2(context, fm, containerId) {
    override fun d(
        entries: List<H3.n_2>,
        navOptions: H3.M_2?,
        navigatorExtras: J3.c_2?
    ) {
        // Entries go one at a time, so the interceptor can take some while the rest reach super.d.
        for (entry in entries) {
            val destination = entry.c
            val navExtras = navigatorExtras as? J3.c_2

            val name = (destination as? FragmentDestination)?.name
            // An entry the interceptor accepts is handed to M and is not navigated here.
            if (name != null && interceptor.L(name)) {
                interceptor.M(entry, navExtras, name)
                continue
            }

            // Non-null extras pass on their b; null extras pass null.
            super.d(listOf(entry), navOptions, if (navExtras != null) navExtras.b else navigatorExtras)
        }
    }

    override fun a(): H3.E_2 = FragmentDestination(this)
    override fun m_4(): M3.h_2 = FragmentDestination(this)
}
