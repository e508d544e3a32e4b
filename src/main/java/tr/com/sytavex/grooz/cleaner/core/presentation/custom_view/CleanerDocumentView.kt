/*
 * Shows one file row with a name, a size, a check box and a preview thumbnail that is loaded
 * through Glide. Callers pick a load method by file type (APK, document, sound, video or plain
 * image path). Each method fills imgPreview and may show the extension label or the video overlay.
 * Taps on the whole view go to clickCallback, and only user-driven check changes go to
 * checkedCallback. For duplicate files, the human-readable size is written into the media size
 * text and the other size text is hidden.
 */
package tr.com.sytavex.grooz.cleaner.core.presentation.custom_view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.ViewTarget
import tr.com.sytavex.common.extension.bytesToHumanWithSpace
import tr.com.sytavex.grooz.cleaner.R
import tr.com.sytavex.grooz.cleaner.core.data.source.local.model.DocumentModelBO
import tr.com.sytavex.grooz.cleaner.core.utils.MediaProvider
import java.io.File

class CleanerDocumentView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : ConstraintLayout(context, attributeSet) {

    private var clickCallback: (() -> Unit)? = null
    private var checkedCallback: ((Boolean) -> Unit)? = null

    private var txtSize: TextView
    private var txtDisplayName: TextView
    private var txtDate: TextView
    private var txtSizeMedia: TextView
    private var txtExtension: TextView
    private var imgPreview: ImageView
    private var imgVideoPreview: ImageView
    private var cbChecked: CheckBox

    init {
        LayoutInflater.from(context).inflate(R.layout.cleaner_document_view, this, true)
        txtSize = findViewById(R.id.txtSize)
        txtDisplayName = findViewById(R.id.txtDisplayName)
        txtDate = findViewById(R.id.txtDate)
        txtSizeMedia = findViewById(R.id.txtSizeMedia)
        txtExtension = findViewById(R.id.txtExtension)
        cbChecked = findViewById<CheckBox>(R.id.cbChecked).also {
            // The isPressed check filters out changes made in code, such as the XML attribute or
            // setItemChecked. Only a touch by the user reaches checkedCallback.
            it.setOnCheckedChangeListener { buttonView, isChecked ->
                if (buttonView.isPressed) {
                    checkedCallback?.invoke(isChecked)
                }
            }
        }
        imgPreview = findViewById(R.id.imgPreview)
        imgVideoPreview = findViewById(R.id.imgVideoPreview)
        setOnClickListener {
            clickCallback?.invoke()
        }

        // Attributes are read only when the view comes from XML. A view built in code keeps the
        // layout defaults.
        if (attributeSet != null) {
            val attribute =
                context.obtainStyledAttributes(attributeSet, tr.com.sytavex.common.R.styleable.CleanerDocumentView)
            attribute.getString(tr.com.sytavex.common.R.styleable.CleanerDocumentView_CDV_sizeText)?.let {
                txtSizeMedia.text = it
            }
            imgVideoPreview.visibility =
                if (attribute.getBoolean(tr.com.sytavex.common.R.styleable.CleanerDocumentView_CDV_isVideoPreview,
                        false)
                ) VISIBLE else GONE

            // This is set after the listener is attached, but the box is not pressed at this
            // point, so no callback fires.
            cbChecked.isChecked =
                attribute.getBoolean(tr.com.sytavex.common.R.styleable.CleanerDocumentView_CDV_checked, false)
            attribute.recycle()
        }

        // Making the root clickable and focusable lets the setOnClickListener above receive taps
        // on the whole row.
        this.isClickable = true
        this.isFocusable = true
    }

    /**
     * The == true check treats a null isDuplicateFile as not a duplicate. In that case both size
     * views are left as they are.
     */
    private fun loadDuplicateFile(file: DocumentModelBO) {
        if (file.isDuplicateFile == true) {
            txtSizeMedia.text = file.size.bytesToHumanWithSpace()
            txtSize.visibility = View.INVISIBLE
        }
    }

    fun checkedCallback(checkedCallback: ((Boolean) -> Unit)) {
        this.checkedCallback = checkedCallback
    }

    fun clickCallback(clickCallback: (() -> Unit)) {
        this.clickCallback = clickCallback
    }
    ////////////////////////////////////////////////////////////////////////////////////////////////
    ///////////////////// CONSUMER FUNCTIONS
    ////////////////////////////////////////////////////////////////////////////////////////////////
    ////////////////////////////////////////////////////////////////////////////////////////////////

    fun getImgPreview(): ImageView {
        return imgPreview
    }

    /**
     * The APK thumbnail comes from MediaProvider and is center-cropped and then corner-rounded by
     * Glide, like the other previews.
     */
    fun loadApk(file: DocumentModelBO) {
        Glide.with(context)
            .load(
                MediaProvider.getAPKThumbnail(
                    context = context,
                    apkFile = File(file.path)
                )
            )
            .apply(RequestOptions().transform(CenterCrop(), RoundedCorners(12)))
            .into(imgPreview)
        loadDuplicateFile(file)
    }

    /**
     * A PDF gets a rendered thumbnail. Any other file gets a generic icon plus its extension
     * label. For example, a file with no extension makes getExt() return empty, so the label shows
     * "?".
     */
    fun loadDocument(file: DocumentModelBO) {
        if (file.isPdf()) {
            val mPdfRenderer =
                MediaProvider.getPdfThumbnail(File(file.path))
            Glide.with(context)
                .load(mPdfRenderer)
                .apply(RequestOptions().transform(CenterCrop(), RoundedCorners(12)))
                .into(imgPreview)
        } else {
            Glide.with(context).load(tr.com.sytavex.common.R.drawable.ic_cleaner_file).into(imgPreview)
            txtExtension.text = file.getExt().ifEmpty { "?" }
            txtExtension.visibility = VISIBLE
        }
        loadDuplicateFile(file)
    }

    /**
     * A null path returns null and leaves the preview untouched. Otherwise the Glide target is
     * returned to the caller.
     */
    fun loadImage(path: String?): ViewTarget<ImageView, Drawable>? {
        return path?.let {
            Glide.with(context)
                .load(it)
                .apply(RequestOptions().transform(CenterCrop(), RoundedCorners(12)))
                .into(imgPreview)
        }
    }

    /**
     * When the file has no embedded art, this falls back to loadDocument. On that path,
     * loadDuplicateFile runs both inside loadDocument and again below.
     */
    fun loadSound(file: DocumentModelBO) {
        val thumb =
            MediaProvider.getMP3Thumbnail(File(file.path))
        if (thumb != null) {
            Glide.with(context)
                .load(thumb)
                .apply(RequestOptions().transform(CenterCrop(), RoundedCorners(12)))
                .into(imgPreview)
        } else {
            loadDocument(file)
        }
        loadDuplicateFile(file)
    }

    /**
     * The extension label is hidden and the video overlay is shown. The duplicate-size handling is
     * not applied here.
     */
    fun loadVideo(path: String) {
        Glide.with(context).load(path)
            .apply(RequestOptions().transform(CenterCrop(), RoundedCorners(12)))
            .into(imgPreview)
        txtExtension.visibility = GONE
        imgVideoPreview.visibility = VISIBLE
    }

    fun setDateText(text: Long?) = text?.let { }

    /**
     * A null value leaves the box as it is. Because of the isPressed filter, setting it here does
     * not fire checkedCallback.
     */
    fun setItemChecked(checked: Boolean?) = checked?.let {
        cbChecked.isChecked = checked
    }

    fun getChecked(): Boolean {
        return cbChecked.isChecked
    }

    /**
     * This returns whatever the media size text holds now, whether it came from the XML attribute,
     * setSizeText or the duplicate handling.
     */
    fun getSizeText(): CharSequence {
        return txtSizeMedia.text
    }

    fun setDisplayNameText(text: String) {
        txtDisplayName.text = text
    }

    /**
     * A null value keeps the current size text.
     */
    fun setSizeText(text: String?) = text?.let {
        txtSizeMedia.text = it
    }
}
