/*
 * Builds ViewPager pages, one for each media file, each showing a CenterInside image and a
 * checkbox. Each page's root view is also its key object. Because getItemPosition returns
 * POSITION_NONE, every notifyDataSetChanged call destroys and rebuilds all pages, and updateItem
 * relies on that.
 */
package tr.com.sytavex.grooz.cleaner.core.presentation.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterInside
import tr.com.sytavex.grooz.cleaner.core.data.source.local.model.MediaModelBO
import tr.com.sytavex.grooz.cleaner.databinding.ItemCleanerFullscreenPagerLayoutBinding

class FPPagerAdapter(
    private val list: List<MediaModelBO>,
    private val checkedCallback: (Int) -> Unit
) : PagerAdapter() {

    private val TAG = "FPPagerAdapter"

    override fun getCount(): Int {
        return list.size
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // Identity comparison works because instantiateItem returns the same root view that it
        // adds to the container.
        return view === `object`
    }

    override fun getItemPosition(`object`: Any): Int {
        return POSITION_NONE // pages are recreated on notifyDataSetChanged
    }

    override fun destroyItem(collection: ViewGroup, position: Int, view: Any) {
        collection.removeView(view as View)
    }

    override fun instantiateItem(collection: ViewGroup, position: Int): Any {
        val file = list[position]
        val inflater = LayoutInflater.from(collection.context)
        val layout = ItemCleanerFullscreenPagerLayoutBinding.inflate(inflater, collection, false)
        println("$TAG position : $position itemSelected : ${file.isSelected} viewSelected : ${layout.cbChecked.isChecked}")

        Glide.with(collection.context).load(file.path).transform(
            CenterInside()
        ).into(layout.imgPreview)

        // The checked state is set before the listener is attached, so the initial value never
        // triggers the callback.
        layout.cbChecked.isChecked = file.isSelected
        // PagerAdapter requires instantiateItem to add its page to the container itself.
        collection.addView(layout.root)

        layout.cbChecked.setOnCheckedChangeListener { button, viewSelected ->

            if (button.isPressed) {
                file.isSelected = viewSelected
                checkedCallback.invoke(position)
            }
        }

        return layout.root
    }

    /**
     * Rebuilds every page whatever index is passed in.
     */
    fun updateItem(index: Int) {
        notifyDataSetChanged()
    }
}
