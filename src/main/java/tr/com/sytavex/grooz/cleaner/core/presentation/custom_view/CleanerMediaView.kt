/*
 * A list or grid tile that shows a thumbnail, a size label, a checkbox and a video overlay icon.
 * The constructor inflates the layout, sets up the listeners and applies the XML attributes. After
 * that, callers load thumbnails into the preview through Glide and change state through the
 * setters. A click anywhere on the tile goes to the callback set with clickCallback. A checkbox
 * change goes to the callback set with checkedCallback, but only when the user presses the box;
 * checked states set in code stay silent.
 */
package tr.com.sytavex.grooz.cleaner.core.presentation.custom_view

import com.bumptech.glide.load.resource.bitmap.CenterCrop
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import tr.com.sytavex.grooz.cleaner.R
import tr.com.sytavex.common.R as CommonR

class CleanerMediaView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null
) : LinearLayout(context, attributeSet) {

    /**
     * Null until clickCallback is called, so clicks before that do nothing.
     */
    private var clickCallback: (() -> Unit)? = null
    /**
     * Gets the new checked state, and only for user taps on the checkbox.
     */
    private var checkedCallback: ((Boolean) -> Unit)? = null

    private val radiusInDp = 12
    /**
     * Scales 12 dp by the screen density and truncates, so at a density of 2.75 this is 33 px.
     */
    private val radiusInPixels = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, 12f, resources.displayMetrics
    ).toInt()

    private val txtSize: TextView
    private val cbChecked: CheckBox
    private val imgPreview: ImageView
    private val imgVideoPreview: ImageView


    init {
        // Passing true attaches the inflated children to this view, so the findViewById calls
        // below can find them.
        LayoutInflater.from(context).inflate(R.layout.cleaner_media_view, this, true)
        txtSize =
            findViewById<TextView>(R.id.txtSize).apply { clearAnimation() }
        cbChecked = findViewById<CheckBox>(R.id.cbChecked).apply {
            clearAnimation()
            setOnCheckedChangeListener { buttonView, isChecked ->
                if (buttonView.isPressed) checkedCallback?.invoke(isChecked)
            }
        }
        imgPreview = findViewById<ImageView>(R.id.imgPreview).apply { clearAnimation() }
        imgVideoPreview = findViewById(R.id.imgVideoPreview)

        setOnClickListener {
            clickCallback?.invoke()
        }

        attributeSet?.also {
            // Attributes are read while the constructor runs, on the main thread
            run {
                val array = context.obtainStyledAttributes(it, CommonR.styleable.CleanerMediaView)
                array.getString(CommonR.styleable.CleanerMediaView_CMV_sizeText)?.also {
                    txtSize.text = it
                }
                // If the attribute is absent, the overlay is hidden. If no attributes are given at
                // all, it keeps the visibility from the layout.
                val videoIsGone =
                    !array.getBoolean(CommonR.styleable.CleanerMediaView_CMV_isVideoPreview, false)
                val checked = array.getBoolean(CommonR.styleable.CleanerMediaView_CMV_checked, false)
                cbChecked.isChecked = checked
                imgVideoPreview.visibility = if (videoIsGone) GONE else VISIBLE
                // The TypedArray is recycled only after every attribute has been read; reading it
                // afterwards is not allowed.
                array.recycle()
            }

        }
        isClickable = true
        isFocusable = true
    }

    /**
     * Dimensions for different screen densities
     */
    private fun dpToPx(dp: Int, context: Context): Int {
        // Truncates, so 140 dp at a density of 2.5 gives 350 px, and 1 dp at 0.75 gives 0.
        val density = context.resources.displayMetrics.density
        return (dp * density).toInt()
    }

    /**
     * A null argument leaves the checkbox unchanged. A non-null one does not fire checkedCallback.
     */
    fun setItemChecked(checked: Boolean?) = checked?.let {
        cbChecked.isChecked = it
    }

    fun setImageViewSize() {
        val width = dpToPx(140, context) // Convert 140dp to pixels
        val height = dpToPx(180, context) // Convert 180dp to pixels
        // Replaces the preview's layout params completely, so any margins or gravity set in XML
        // are lost.
        val params = FrameLayout.LayoutParams(width, height)
        imgPreview.layoutParams = params
    }

    fun setSizeTextInvisible() {
        txtSize.visibility = GONE
    }

    /**
     * Expects VISIBLE, INVISIBLE or GONE.
     */
    fun setTxtSizeVisibility(viewV: Int) {
        txtSize.visibility = viewV
    }

    /**
     * The width and height go straight to override as pixels, not dp. A null path skips the load
     * and keeps the current image.
     */
    fun loadImageCustomSize(path: String?, width: Int = 106, height: Int = 142) = path?.let {
        Glide.with(context)
            .load(it)
            .apply(
                RequestOptions()
                    .override(width, height)  // Resize the image
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC) // Cache the image
            )
            .into(imgPreview)
    }

    fun setChecked(checked: Boolean?) = checked?.let { cbChecked.isChecked = it }

    fun getChecked(): Boolean = cbChecked.isChecked

    fun getSizeText() = txtSize.text

    fun getImgPreview() = imgPreview

    /**
     * Has no size override, so Glide sizes the image to the view, and CenterCrop fills it by
     * cropping the edges that overflow.
     */
    fun loadImage(path: String?) = path?.let {
        Glide.with(context)
            .load(it)
            .transform(CenterCrop())
            .into(imgPreview)
    }

    /**
     * Unlike loadImageCustomSize, this also applies CenterCrop and shows the overlay.
     */
    fun loadVideoCustomSize(path: String?, width: Int = 106, height: Int = 142) = path?.let {
        Glide.with(context)
            .load(it)
            .apply(
                RequestOptions()
                    .override(width, height)  // Resize the image
            )
            .transform(CenterCrop())
            .into(imgPreview)
        // Runs only for a non-null path, and none of the other load methods set the overlay back
        // to gone.
        imgVideoPreview.visibility = VISIBLE
    }

    /**
     * A null argument keeps the current text.
     */
    fun setSizeText(text: String?) = text?.let { txtSize.text = it }

    /**
     * Holds a single callback, so each call replaces the one before.
     */
    fun clickCallback(clickCallback: () -> Unit) {
        this.clickCallback = clickCallback
    }

    fun checkedCallback(checkedCallback: (Boolean) -> Unit) {
        this.checkedCallback = checkedCallback
    }
}
