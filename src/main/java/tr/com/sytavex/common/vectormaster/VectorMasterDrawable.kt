package tr.com.sytavex.common.vectormaster

import android.content.Context
import android.content.res.Resources
import android.content.res.XmlResourceParser
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import android.util.Xml
import androidx.core.graphics.PathParser
import org.xmlpull.v1.XmlPullParser

/**
 * The drawable of the bundled VectorMaster code: loads a vector drawable resource (its size,
 * viewport and named paths) and draws its paths scaled from the viewport to the bounds, so callers
 * can recolour paths by their android:name before the next draw.
 */
class VectorMasterDrawable(context: Context, resId: Int) : Drawable() {
    private val pathModels = ArrayList<PathModel>()
    private var widthPx = -1
    private var heightPx = -1
    private var viewportWidth = 0f
    private var viewportHeight = 0f
    private var drawableAlpha = 0xFF
    private var filter: ColorFilter? = null
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    init {
        val resources = context.resources
        val parser = resources.getXml(resId)
        try {
            var event = parser.eventType
            while (event != XmlPullParser.END_DOCUMENT) {
                if (event == XmlPullParser.START_TAG) {
                    when (parser.name) {
                        "vector" -> readVector(resources, parser)
                        "path" -> readPath(resources, parser)
                    }
                }
                event = parser.next()
            }
        } finally {
            parser.close()
        }
    }

    private fun readVector(resources: Resources, parser: XmlResourceParser) {
        val ids = VECTOR_ATTRS
        val a = resources.obtainAttributes(Xml.asAttributeSet(parser), ids)
        try {
            widthPx = a.getDimensionPixelSize(ids.indexOf(android.R.attr.width), -1)
            heightPx = a.getDimensionPixelSize(ids.indexOf(android.R.attr.height), -1)
            viewportWidth = a.getFloat(ids.indexOf(android.R.attr.viewportWidth), 0f)
            viewportHeight = a.getFloat(ids.indexOf(android.R.attr.viewportHeight), 0f)
        } finally {
            a.recycle()
        }
    }

    private fun readPath(resources: Resources, parser: XmlResourceParser) {
        val ids = PATH_ATTRS
        val a = resources.obtainAttributes(Xml.asAttributeSet(parser), ids)
        try {
            val pathData = a.getString(ids.indexOf(android.R.attr.pathData)) ?: return
            pathModels.add(
                PathModel(
                    a.getString(ids.indexOf(android.R.attr.name)),
                    PathParser.createPathFromPathData(pathData),
                    a.getColor(ids.indexOf(android.R.attr.fillColor), Color.TRANSPARENT),
                    a.getColor(ids.indexOf(android.R.attr.strokeColor), Color.TRANSPARENT),
                    a.getFloat(ids.indexOf(android.R.attr.strokeWidth), 0f),
                    a.getFloat(ids.indexOf(android.R.attr.fillAlpha), 1f),
                    a.getFloat(ids.indexOf(android.R.attr.strokeAlpha), 1f),
                )
            )
        } finally {
            a.recycle()
        }
    }

    /** The first path with this android:name, or null. */
    fun getPathModelByName(name: String): PathModel? = pathModels.firstOrNull { it.name == name }

    /** Every path with this android:name, in drawing order. */
    fun getPathModelsByName(name: String): List<PathModel> = pathModels.filter { it.name == name }

    override fun draw(canvas: Canvas) {
        val bounds = bounds
        if (bounds.isEmpty || viewportWidth <= 0f || viewportHeight <= 0f) return
        val saved = canvas.save()
        canvas.translate(bounds.left.toFloat(), bounds.top.toFloat())
        canvas.scale(bounds.width() / viewportWidth, bounds.height() / viewportHeight)
        paint.colorFilter = filter
        for (model in pathModels) {
            if (Color.alpha(model.fillColor) != 0) {
                paint.style = Paint.Style.FILL
                paint.color = model.fillColor
                paint.alpha = scaledAlpha(model.fillColor, model.fillAlpha)
                canvas.drawPath(model.path, paint)
            }
            if (Color.alpha(model.strokeColor) != 0 && model.strokeWidth > 0f) {
                paint.style = Paint.Style.STROKE
                paint.strokeWidth = model.strokeWidth
                paint.color = model.strokeColor
                paint.alpha = scaledAlpha(model.strokeColor, model.strokeAlpha)
                canvas.drawPath(model.path, paint)
            }
        }
        canvas.restoreToCount(saved)
    }

    private fun scaledAlpha(color: Int, pathAlpha: Float): Int =
        (Color.alpha(color) * pathAlpha * drawableAlpha / 0xFF).toInt().coerceIn(0, 0xFF)

    override fun getIntrinsicWidth(): Int = widthPx

    override fun getIntrinsicHeight(): Int = heightPx

    override fun setAlpha(alpha: Int) {
        drawableAlpha = alpha
        invalidateSelf()
    }

    override fun getAlpha(): Int = drawableAlpha

    override fun setColorFilter(colorFilter: ColorFilter?) {
        filter = colorFilter
        invalidateSelf()
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    private companion object {
        // obtainAttributes needs the attribute ids in ascending order.
        val VECTOR_ATTRS = intArrayOf(
            android.R.attr.width, android.R.attr.height,
            android.R.attr.viewportWidth, android.R.attr.viewportHeight,
        ).apply { sort() }
        val PATH_ATTRS = intArrayOf(
            android.R.attr.name, android.R.attr.pathData, android.R.attr.fillColor,
            android.R.attr.strokeColor, android.R.attr.strokeWidth, android.R.attr.fillAlpha,
            android.R.attr.strokeAlpha,
        ).apply { sort() }
    }
}
