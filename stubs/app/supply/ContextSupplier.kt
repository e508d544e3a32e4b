// Stand-in for Glide's anonymous supplier (not public in the served jar): fetches the
// ConnectivityManager from the context when first asked.
package app.supply

import android.content.Context
import com.bumptech.glide.util.GlideSuppliers

class ContextSupplier(private val context: Context, private val kind: Byte) : GlideSuppliers.GlideSupplier<Any?> {
    override fun get(): Any? = context.getSystemService(Context.CONNECTIVITY_SERVICE)
}
