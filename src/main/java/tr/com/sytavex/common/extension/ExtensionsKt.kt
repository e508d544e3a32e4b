/*
 * Standalone extension helpers for the app's UI, formatting, timing and intent code. The only
 * shared mutable state is the top-level dateFormat, which formattedDate reads on every call, so
 * reassigning it changes every later result. The byte constants feed both byte formatters. The
 * list helpers change the receiver and return it so calls can be chained.
 */
package tr.com.sytavex.common.extension

import android.animation.Animator
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.view.View
import android.widget.ViewFlipper
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.button.MaterialButton
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import timber.log.Timber
import tr.com.sytavex.common.R
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.net.URL
import java.text.Collator
import java.text.DateFormat
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Currency
import java.util.Locale

fun ViewPager2.setShowSideItems(
    pageMarginPx: Int,
    offsetPx: Int,
) {
    // Turning off clipping lets neighbouring pages draw into the padding, and keeping three pages
    // laid out on each side keeps them present to peek in.
    clipToPadding = false
    clipChildren = false
    offscreenPageLimit = 3
    setPageTransformer { page, position ->
        val offset = position * -(2 * offsetPx + pageMarginPx)
        if (orientation == ViewPager2.ORIENTATION_HORIZONTAL) {
            // In right-to-left layouts the next page lies on the left, so the shift is mirrored.
            if (layoutDirection == View.LAYOUT_DIRECTION_RTL) {
                page.translationX = -offset
            } else {
                page.translationX = offset
            }
        } else {
            page.translationY = offset
        }
    }
}

/**
 * Membership uses contains against the list as it grows, so a value repeated inside items is added
 * once; the cost grows with size times items.
 */
fun <T> ArrayList<T>.addOnlyNewItems(items: List<T>): ArrayList<T> {
    for (item in items) {
        if (!this.contains(item)) {
            this.add(item)
        }
    }
    return this
}

fun <T> ArrayList<T>.refreshList(items: List<T>): ArrayList<T> {
    // Replaces the content in place, so anyone holding this list sees the new items.
    this.clear()
    this.addAll(items)
    return this
}

// Animation


fun View.animateAlpha(
    targetAlpha: Float,
    duration: Long,
    onAnimationEnd: (() -> Unit)? = null,
) {
    // Starts from the current alpha, so a fade begun part-way carries on from where the view is.
    val animator = ObjectAnimator.ofFloat(this, "alpha", this.alpha, targetAlpha)

    animator.duration = duration
    animator.addListener(
        object : Animator.AnimatorListener {
            override fun onAnimationStart(p0: Animator) {
                // A GONE view must be made visible before fading in or nothing would appear.
                if (targetAlpha > 0) this@animateAlpha.visibility = View.VISIBLE
            }

            override fun onAnimationEnd(p0: Animator) {
                // Only a fade to exactly zero hides the view. Animator also calls onAnimationEnd
                // after a cancel, so the callback runs then too.
                if (targetAlpha == 0f) this@animateAlpha.visibility = View.GONE
                onAnimationEnd?.invoke()
            }

            override fun onAnimationCancel(p0: Animator) {}

            override fun onAnimationRepeat(p0: Animator) {}
        },
    )

    animator.start()
}

// My Extensions
const val Kb: Long = 1024
/**
 * Each unit is 1024 times the one below it, so Pb is 1024 to the fifth power.
 */
const val Mb = Kb * 1024
const val Gb = Mb * 1024
const val Tb = Gb * 1024
const val Pb = Tb * 1024

/**
 * Picks the largest unit not above the value and keeps up to two decimals: 1536 gives 1.5KB. Only
 * the byte case has a space before its unit, and negative values fall into that case.
 */
fun Long.bytesToHuman(): String {
    val decimalFormat = DecimalFormat("#.##")
    return when {
        this < Kb -> {
            decimalFormat.format(this.toDouble()) + " Byte"
        }

        this in Kb..<Mb -> {
            decimalFormat.format(this.toDouble() / Kb) + "KB"
        }

        this in Mb..<Gb -> {
            decimalFormat.format(this.toDouble() / Mb) + "MB"
        }

        this in Gb..<Tb -> {
            decimalFormat.format(this.toDouble() / Gb) + "GB"
        }

        this in Tb..<Pb -> {
            decimalFormat.format(this.toDouble() / Tb) + "TB"
        }

        else -> {
            decimalFormat.format(this.toDouble() / Pb) + "PB"
        }
    }
}

/**
 * Same ranges as bytesToHuman but with a space before every unit: 1536 gives 1.5 KB.
 */
fun Long.bytesToHumanWithSpace(): String {
    val decimalFormat = DecimalFormat("#.##")
    return when {
        this < Kb -> {
            decimalFormat.format(this.toDouble()) + " Byte"
        }

        this in Kb..<Mb -> {
            decimalFormat.format(this.toDouble() / Kb) + " KB"
        }

        this in Mb..<Gb -> {
            decimalFormat.format(this.toDouble() / Mb) + " MB"
        }

        this in Gb..<Tb -> {
            decimalFormat.format(this.toDouble() / Gb) + " GB"
        }

        this in Tb..<Pb -> {
            decimalFormat.format(this.toDouble() / Tb) + " TB"
        }

        else -> {
            decimalFormat.format(this.toDouble() / Pb) + " PB"
        }
    }
}

fun Int.toHourMinuteDuration(): String {
    val durationInMinutes = this
    // The receiver is a count of minutes: 125 gives 2h 5m and 60 gives 1h. Zero or any negative
    // value gives an empty string, because no part is above zero.
    val hours = durationInMinutes / 60
    val minutes = durationInMinutes % 60
    val formattedDuration = StringBuilder()
    if (hours > 0) {
        formattedDuration.append("$hours" + "h ")
    }
    if (minutes > 0) {
        formattedDuration.append("$minutes" + "m")
    }
    // Trimming drops the space left after the hours when minutes are zero.
    return formattedDuration.toString().trim()
}

fun Activity.setColorStatus(
    colorStatus: Int,
    colorNav: Int,
) {
    val sdkVersion = Build.VERSION.SDK_INT

    // Both arguments are color resource ids, resolved through the activity's getColor.
    window.statusBarColor = getColor(colorStatus)
    window.navigationBarColor = getColor(colorNav)

    // The divider color setter exists only from API 28.
    if (sdkVersion >= Build.VERSION_CODES.P) {
        window.navigationBarDividerColor = getColor(colorNav)
    }
}

fun Activity.clearColorStatus() {
    val sdkVersion = Build.VERSION.SDK_INT
    val white = R.color.white

    window.statusBarColor = getColor(white)
    window.navigationBarColor = getColor(white)

    if (sdkVersion >= Build.VERSION_CODES.P) {
        window.navigationBarDividerColor = getColor(white)
    }
}

/**
 * The default locale is read once, when this property is initialised, unless the property is
 * reassigned.
 */
var dateFormat: DateFormat = SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault())
/**
 * The receiver is milliseconds since the epoch, which DateFormat.format accepts as a Number.
 */
fun Long.formattedDate(): String = dateFormat.format(this) ?: ""

fun Fragment.goBack(times: Int = 1) {
    // Pops once per step. The first failure, such as having no view or nav controller, is logged
    // and ends the loop, so no further pops are attempted.
    repeat(times) {
        try {
            requireView().findNavController().popBackStack()
        } catch (pes: Exception) {
            Timber.d("Navigation back exception: ${pes.localizedMessage}")
            return
        }
    }
}

fun <T, R : Comparable<R>> Iterable<T>.sortedWithLocaleBy(
    locale: Locale,
    selector: (T) -> R?,
): List<T> {
    // Orders by the locale's collation rules rather than by raw character codes.
    // Keys that are not text keep their natural order, and null keys come first.
    val collator = Collator.getInstance(locale)
    return sortedWith(Comparator { a, b ->
        val first = selector(a)
        val second = selector(b)
        if (first is String && second is String) collator.compare(first, second)
        else compareValues(first, second)
    })
}

/**
 * These convert counts to milliseconds: 2.minute is 120000 and 1.day is 86400000. The Long factor
 * makes the product a Long.
 */
val Int.second: Long
    get() = this * 1000L
val Int.minute: Long
    get() = this * 60 * 1000L
val Int.hour: Long
    get() = 60.minute * this
val Int.day: Long
    get() = 24.hour * this
/**
 * Uses the system display density, not a context's, and truncates: at density 2.75, 10.dp gives
 * 27.
 */
val Int.dp: Int
    get() = (this * Resources.getSystem().displayMetrics.density).toInt()
val Float.dp: Int
    get() = (this * Resources.getSystem().displayMetrics.density).toInt()

val ContentResolver.isGestureNavigationEnabled: Boolean
    get() {
        // Returns true when navigation_mode reads 2 or force_fsg_nav_bar reads 1. A missing
        // setting or a failed read falls back to -1 and 0, which give false.
        val navigationMode =
            runCatching { Settings.Secure.getInt(this, "navigation_mode", -1) }.getOrDefault(-1)
        val forceFullGestureMode =
            runCatching { Settings.Global.getInt(this, "force_fsg_nav_bar", 0) }.getOrDefault(0) == 1
        if (navigationMode == 2 || forceFullGestureMode) {
            return true
        }
        return false
    }

// MaterialCheckBox, RadioButton

fun View.premiumCheckBox(
    isClicked: Boolean,
    context: Context
): Drawable? {
    // The unselected state returns a transparent drawable rather than null.
    return if (isClicked) {
        context.getDrawable(R.drawable.check_premium)
    } else ColorDrawable(Color.TRANSPARENT)
}

fun View.premiumRadioButtonController(
    isClicked: Boolean,
    context: Context
): Drawable? {
    return if (isClicked) {
        context.getDrawable(R.drawable.shape_selectable_active_radius)
    } else {
        context.getDrawable(R.drawable.shape_selectable_passive_radius)
    }
}

// Config

fun String.tryToGoPackage(context: Context) {
    // Launches the app if it has a launch intent. Otherwise it opens the store page, first through
    // the market scheme and, when nothing handles that, through the web URL. A failure of that
    // last start is not caught.
    val intent = context.packageManager.getLaunchIntentForPackage(this)
    if (intent != null) {
        context.startActivity(intent)
    } else {
        try {
            context.startActivity(
                Intent(
                    Intent.ACTION_VIEW, Uri.parse("market://details?id=$this"),
                ),
            )
        } catch (e: ActivityNotFoundException) {
            context.startActivity(
                Intent(
                    Intent.ACTION_VIEW, Uri.parse(
                        "https://play.google.com/store/apps/details?id=" +
                                "$this&referrer=utm_source%3Dapplockpro%26utm_medium%3Dtools_section",
                    ),
                ),
            )
        }
    }
}

fun Context.openFile(filePath: String) {
    val intent = Intent(Intent.ACTION_VIEW)
    // The path is parsed as a URI with any MIME type. The new-task flag allows starting from a
    // context that is not an activity.
    intent.setDataAndType(Uri.parse(filePath), "*/*")
    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
    startActivity(intent)
}

fun Context.showBrowser(uri: Uri) {
    startActivity(Intent(Intent.ACTION_VIEW, uri))
}

@Throws(IOException::class)
fun String.readyBytesWithBaseURL(baseUrl: String): ByteArray = try {
    URL(baseUrl + this).readBytes()
} catch (e: FileNotFoundException) {
    e.printStackTrace()
    URL(baseUrl + this).readBytes()
}

fun String.toCurrencySymbol(locale: Locale = Locale.getDefault()): String {
    return try {
        // The receiver must be a currency code known to Currency, such as USD. An unknown code
        // throws, and the string is returned unchanged.
        val currencyInstance = Currency.getInstance(this)
        return currencyInstance.getSymbol(locale)
    } catch (e: IllegalArgumentException) {
        this
    }
}

fun ViewFlipper.switch(view: View?) {
    // view must be one of the flipper's children, because the loop stops only when that view
    // becomes current.
    while (view != this.currentView) {
        showNext()
    }
}

fun String.toDrawable(context: Context, basePath: String): Drawable {
    // Decodes basePath/receiver at full size. decodeFile returns null on failure, which gives a
    // drawable with no bitmap.
    return BitmapDrawable(
        context.resources, BitmapFactory.decodeFile(File(basePath, this).path)
    )
}

fun MaterialButton.update(
    isDisabled: Boolean,
    context: Context
) {
    // Clickable, focusable and enabled always follow the flag together.
    isClickable = !isDisabled
    isFocusable = !isDisabled
    isEnabled = !isDisabled

    val bgTintColor = if (isDisabled)
        context.getColor(R.color.fed_natural_secondary70)
    else {
        // The enabled tint comes from the theme attribute mainColor_100, with main_primary_100 as
        // the fallback. The finally block recycles the array even if reading it throws.
        val typedArray =
            context.obtainStyledAttributes(intArrayOf(R.attr.mainColor_100))
        try {
            typedArray.getColor(0, context.getColor(R.color.main_primary_100))
        } finally {
            typedArray.recycle()
        }
    }
    this.backgroundTintList = ColorStateList.valueOf(bgTintColor)
}


fun List<String>.toDrawableList(context: Context, basePath: String): ArrayList<Drawable?> {
    val list: ArrayList<Drawable?> = ArrayList()
    this.forEach {
        val item =
            if (it == null) null else BitmapDrawable(
                context.resources,
                BitmapFactory.decodeFile(File(basePath, it).path,
                    BitmapFactory.Options().apply {
                        // A sample size of 2 decodes each file at half width and height, a quarter
                        // of the pixels. The output keeps the input order and length.
                        inSampleSize = 2 // Adjust sample size as needed
                    })
            )

        list.add(item)
    }
    return list
}

fun Long.tickerFlow(
    initialDelay: Long = 0L
): Flow<Unit> = flow {
    // Emits once after initialDelay, then once every receiver milliseconds, until the collector is
    // cancelled. Because emit suspends, time spent in the collector adds to each interval.
    delay(initialDelay)
    emit(Unit)
    while (true) {
        delay(this@tickerFlow)
        emit(Unit)
    }
}
