/*
 * Builds the preview tile for one passcode theme. ThemeScreen draws a bordered, transparent card
 * and stacks two layers in a Box: content chosen by theme type, with ThemePreviewCard on top.
 * Normal themes show a thumbnail loaded from app storage or assets. Custom themes tint a vector
 * passcode drawable with the theme's colours and draw the theme background behind it. Default
 * themes show the untinted vector for the password type. Custom and default previews both go
 * through passcodeCard, which uses the three passcode* helpers to turn the type into layout
 * numbers.
 */
package app.theme.ui

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.net.toUri
import com.bumptech.glide.Glide
import com.jallania.applockpro.R
import com.jallania.applockpro.features.themes.data.model.BackgroundState
import com.jallania.applockpro.features.themes.domain.model.entities.ThemeModel
import com.jallania.applockpro.features.themes.presentation.view_state.PasscodeState
import java.io.File
import tr.com.sytavex.common.compose.utils.rememberDrawablePainter
import tr.com.sytavex.common.vectormaster.VectorMasterDrawable
import app.background.BackgroundDrawables
import app.secure.ThemeDataManager
import app.theme.ui.ThemePreviewLayout as PasscodePreviewContent
import model.ThemeMode

/**
 * Shared by the card outline and, through ItemCornerRadius, by list items, so both keep the same
 * rounding.
 */
private val PreviewCornerRadius = 12.dp
private val BorderWidth = 1.5.dp
internal val ElevationSpace = 4.sp
internal val SmallSpacing = 6.dp
internal val MediumSpacing = 14.dp
internal val ItemSpacing = SmallSpacing
internal val ItemCornerRadius = PreviewCornerRadius

/**
 * Returns a "width:height" string that passcodeCard splits into two floats. The legacy "TYPE_..."
 * strings and the PasscodeState names map to the same result. Knock is square, pattern is 214:216,
 * and everything else, PIN or an empty string included, is 248:296.
 */
internal fun passcodeAspectRatio(themeType: String) : String {
    return when(themeType) {
        "TYPE_KNOCK",
        PasscodeState.KnockCode.name() -> {
            "1:1"
        }

        "TYPE_PATTERN",
        PasscodeState.Pattern.name() -> {
            "214:216"
        }

        else -> {
            "248:296"
        }

    }
}

/**
 * passcodeCard passes this value on as bottomFraction. It uses the same type matching as
 * passcodeAspectRatio, and unknown types get 0.9.
 */
internal fun passcodeIconScale(themeType: String) : Float {
    return when(themeType) {
        "TYPE_KNOCK",
        PasscodeState.KnockCode.name() -> {
            0.86f
        }

        "TYPE_PATTERN",
        PasscodeState.Pattern.name() -> {
            0.83f
        }

        else -> {
            0.9f
        }

    }
}

/**
 * passcodeCard passes this value on as topFraction. Knock and pattern share 0.57, and every other
 * type gets 0.55.
 */
internal fun passcodeIconFraction(themeType: String) : Float {
    return when(themeType) {
        "TYPE_KNOCK",
        PasscodeState.KnockCode.name(),
        "TYPE_PATTERN",
        PasscodeState.Pattern.name() -> {
            0.57f
        }

        else -> {
            0.55f
        }

    }
}

@Composable
internal fun ThemeScreen(
    mode: ThemeMode,
    themeType: String,
    passwordType: String,
    themeDataManager: ThemeDataManager,
    modifier: Modifier = Modifier,
    themeName: String?
) {
    // The container is transparent with zero elevation, so only the border and the layers inside
    // it are visible.
    Card(
        modifier = modifier.fillMaxSize(),
        shape = RoundedCornerShape(PreviewCornerRadius),
        colors = CardDefaults.cardColors(containerColor = Color.Transparent),
        elevation = CardDefaults.cardElevation(defaultElevation = 0.dp),
        border = BorderStroke(BorderWidth, colorResource(id = 2131100504))
    ) {
        // A Box draws later children above earlier ones, so ThemePreviewCard always sits on top of
        // the type-specific content.
        Box(modifier = Modifier.fillMaxSize()) {
            themeTypeContent(themeType, passwordType, themeDataManager)

            ThemePreviewCard(mode, themeType = themeType, passwordType = passwordType, themeRevision = themeName, themeLoader = themeDataManager)
        }
    }
}

@Composable
fun themeTypeContent(
    type: String,
    passwordType: String,
    themeDataManager: ThemeDataManager
) {
    // Only these three exact strings produce content. Any other type leaves only ThemePreviewCard
    // visible.
    when (type) {
        "THEME_TYPE_NORMAL" -> {
            normalThemeThumbnail(themeDataManager)
        }

        "THEME_TYPE_CUSTOM" -> {
            passcodeVectorIcon(themeDataManager)
        }

        "THEME_TYPE_DEFAULT" -> {
            defaultTypeIcon(passwordType)
        }
    }
}

@Composable
fun normalThemeThumbnail(themeDataManager: ThemeDataManager) {
    // Draws nothing when there is no normal theme or when its thumbnail path is null or empty.
    val theme = themeDataManager.getNormalTheme() ?: return
    val thumbPath = theme.thumbPath
    if (thumbPath.isNullOrEmpty()) {
        return
    }
    val context = LocalContext.current
    // Keyed on source and path, so the file lookup reruns only when either one changes. File and
    // Uri are both Comparable, which lets one nullable type carry either result.
    val modelData: Comparable<*>? = remember(theme.from, thumbPath) {
        when (theme.from) {
            "REMOTE" -> {
                // getDir creates the private directory if it is missing. The thumbnail is used
                // only if the file actually exists under its assets subfolder.
                val themesDir = context.getDir("themes", Context.MODE_PRIVATE)
                val assetsDir = File(themesDir, "assets")
                val localFile = File(assetsDir, thumbPath)
                if (localFile.exists()) localFile else null
            }
            "LOCAL" -> {
                Uri.parse("file:///android_asset/$thumbPath")
            }
            else -> null
        }
    }
    if (modelData == null) {
        return
    }
    // FIT_XY stretches the thumbnail to the card without keeping its aspect ratio.
    loadImage(modelData, resizeType = ImageView.ScaleType.FIT_XY, modifier = Modifier.fillMaxSize())
}

@Composable
fun passcodeVectorIcon(themeDataManager: ThemeDataManager) {
    // A missing custom theme, or an empty passcode type, renders nothing.
    val theme = themeDataManager.customTheme() ?: return
    val themeType = theme.passCodeType
    if (themeType.isNullOrEmpty()) {
        return
    }
    @DrawableRes val passcodeRes: Int = when (themeType) {
        PasscodeState.Pattern.name() -> {
            R.drawable.vector_passcode_pattern
        }

        PasscodeState.Pin.name() -> {
            R.drawable.vector_passcode_pin
        }

        PasscodeState.KnockCode.name() -> {
            R.drawable.vector_passcode_knock_code
        }

        else -> {
            // An unrecognised passcode type leaves the composable without drawing anything.
            return
        }
    }
    // Pattern has no keypad drawable, so it passes null, and passcodeCard then gives it no dots
    // ratio.
    val (secondaryDrawableRes, textRes) = when (themeType) {
        PasscodeState.Pattern.name() -> {
            null to R.string.pattern
        }

        PasscodeState.Pin.name() -> {
            R.drawable.keyboard_pin to R.string.pin
        }

        PasscodeState.KnockCode.name() -> {
            R.drawable.keyboard_knock_code to R.string.knock
        }

        else -> null to null
    }
    val context = LocalContext.current

    // Despite its name, this holds a resolved ARGB colour. It is null when the theme sets no
    // colour, and the vector's own colours are then kept.
    val primaryColorId = theme.foregroundPrimaryColorId
        ?.let { BackgroundDrawables.getSolidColorDrawable(it).color }
    // The knock code preview keeps its secondary paths uncoloured
    val secondaryColorId = if (themeType == PasscodeState.KnockCode.name()) {
        null
    } else {
        theme.foregroundSecondaryColorId
            ?.let { BackgroundDrawables.getSolidColorDrawable(it).color }
    }
    // Keyed on both colours, so a colour change rebuilds the drawable instead of mutating a cached
    // one. Paths named "primary" get fill and stroke, while "secondary" paths get fill only. Null
    // path models are skipped, and invalidateSelf forces a redraw after recolouring.
    val drawable = remember(context, passcodeRes, primaryColorId, secondaryColorId) {
        VectorMasterDrawable(context = context, resId = passcodeRes).apply {
            primaryColorId?.let { fillColor ->
                val primaryPaths = getPathModelsByName("primary")
                primaryPaths.forEach {
                    it?.apply {
                        setFillColor(fillColor)
                        setStrokeColor(fillColor)
                    }
                }
                invalidateSelf()
            }
            secondaryColorId?.let { fillColor ->
                val secondaryPaths = getPathModelsByName("secondary")
                secondaryPaths.forEach {
                    it?.apply {
                        setFillColor(fillColor)
                    }
                }
                invalidateSelf()
            }
        }
    }

    // The colours are passed as keys as well, so the painter is recreated along with the
    // recoloured drawable.
    val painter = rememberDrawablePainter(drawable, primaryColorId, secondaryColorId)

    passcodeCard(
        painter = painter,
        aspectRatioStr = passcodeAspectRatio(themeType),
        widthFraction = passcodeIconFraction(themeType),
        scaleType = passcodeIconScale(themeType),
        resPrimary = secondaryDrawableRes,
        resSecondary = textRes,
        content = { renderBackground(theme) },
    )
}

@Composable
fun defaultTypeIcon(type: String) {
    // The Triple holds the vector icon, the optional keypad drawable and the label string. All
    // three PIN variants share one entry, and unknown types map to null, so nothing is drawn.
    val iconRes: Triple<Int, Int?, Int>? = when (type) {
        "TYPE_PIN_6_DIGIT",
        "TYPE_PIN",
        "TYPE_PIN_4_DIGIT" -> Triple(R.drawable.vector_passcode_pin, R.drawable.keyboard_pin, R.string.pin)
        "TYPE_KNOCK" -> Triple(R.drawable.vector_passcode_knock_code, R.drawable.keyboard_knock_code, R.string.knock)
        "TYPE_PATTERN" -> Triple(R.drawable.vector_passcode_pattern, null, R.string.pattern)
        else -> null
    }
    iconRes?.let { (icon, keyboard, text) ->
        val context = LocalContext.current

        // Nothing is tinted here, so default previews show the vector's built-in colours.
        val drawable: Drawable? = remember(context, icon) {
            VectorMasterDrawable(context = context, resId = icon)
        }
        val painter = rememberDrawablePainter(drawable)

        passcodeCard(
            painter = painter,
            aspectRatioStr = passcodeAspectRatio(type),
            widthFraction = passcodeIconFraction(type),
            scaleType = passcodeIconScale(type),
            resPrimary = keyboard,
            resSecondary = text,
            content = { }
        )
    }
}

@Composable
fun passcodeTypeImage(passwordType: String) {
    // Maps the password type to a drawable resource id. Every unmatched type falls back to the
    // last id, so an image is always drawn. FillBounds stretches it to the full size.
    val imageRes = when (passwordType) {
        "TYPE_PIN_6_DIGIT",
        "TYPE_PIN",
        "TYPE_PIN_4_DIGIT" -> 2131232655
        "TYPE_KNOCK" -> 2131232653
        "TYPE_PATTERN" -> 2131232654
        else -> 2131232144
    }
    Image(
        painter = painterResource(id = imageRes),
        contentDescription = null,
        modifier = Modifier.fillMaxSize(),
        contentScale = ContentScale.FillBounds
    )
}

@Composable
fun loadImage(modelData: Comparable<*>, resizeType: ImageView.ScaleType, modifier: Modifier) {
    // The factory creates the ImageView once. Update runs on the first composition and again
    // whenever its inputs change, reapplying the scale type and starting a new Glide load into the
    // same view.
    AndroidView(
        factory = { context ->
            ImageView(context).apply { scaleType = resizeType }
        },
        modifier = modifier,
        update = { imageView ->
            imageView.scaleType = resizeType
            Glide.with(imageView).load(modelData).into(imageView)
        }
    )
}

@Composable
fun passcodeCard(
    painter: Painter,
    aspectRatioStr: String,
    widthFraction: Float,
    scaleType: Float,
    @DrawableRes resPrimary: Int?,
    @StringRes resSecondary: Int?,
    content: @Composable BoxScope.() -> Unit
) {
    // "248:296" becomes 248f to 296f. A missing or non-numeric half falls back to 1f, so "x"
    // becomes 1f to 1f.
    val (widthRatio, heightRatio) = aspectRatioStr.split(":").let {
        (it.getOrNull(0)?.toFloatOrNull() ?: 1f) to  (it.getOrNull(1)?.toFloatOrNull() ?: 1f)
    }
    // The dots ratio depends on the keypad drawable: PIN gives 45/460 ≈ 0.098 and knock gives 1/6
    // ≈ 0.167. Null or any other resource gives null.
    val circlePercentage = when(resPrimary) {
        R.drawable.keyboard_pin -> {
            45f/460f
        }
        R.drawable.keyboard_knock_code -> {
            1f/6f
        }

        else -> {
            null
        }
    }
    // A translucent black fill sits behind the preview, so light passcode artwork stays visible.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(
                color = colorResource(id = R.color.black_15),
                shape = RectangleShape
            )
    ) {
        // Note how the parameters map: widthFraction becomes topFraction and scaleType becomes
        // bottomFraction.
        PasscodePreviewContent(
            topFraction = widthFraction,
            bottomFraction = scaleType,
            imageAspectWidth = widthRatio,
            imageAspectHeight = heightRatio,
            dotsAspectRatio = circlePercentage,
            headerContent = content,
            image = painter,
            dotsImageRes = resPrimary,
            subtitleRes = resSecondary
        )
    }
}

@Composable
fun BoxScope.renderBackground(themeModel: ThemeModel) {
    val backgroundType = themeModel.backgroundType
    // The stored type string is compared with the name of a new BackgroundState instance for each
    // case. A type that matches none of them draws nothing.
    if (backgroundType == BackgroundState.Image().name()) {
        val backgroundImageUri = themeModel.backgroundImageUri
        if (backgroundImageUri.isNullOrEmpty()) {
            return
        }
        val uri = backgroundImageUri.toUri()
        // matchParentSize fills the surrounding Box without changing how the Box is measured.
        // CENTER_CROP fills the area and trims the overflow.
        loadImage(
            modelData = uri,
            resizeType = ImageView.ScaleType.CENTER_CROP,
            modifier = Modifier.matchParentSize()
        )
    }
    else {
        if (backgroundType == BackgroundState.Color().name()) {
            // If no solid colour is set, nothing is drawn.
            val color = themeModel.backgroundSolidColorId
                ?.let { BackgroundDrawables.getSolidColorDrawable(it).color } ?: return
            Spacer(
                modifier = Modifier.matchParentSize()
                    .background(
                        color = Color(color),
                        shape = RectangleShape
                    )
            )
        }
        else if (backgroundType == BackgroundState.Gradient().name()) {
            val gradient = themeModel.backgroundGradientColorId
                ?.let { BackgroundDrawables.getGradientDrawable(it) } ?: return
            // A gradient with no colours falls back to two transparent stops, which draws nothing
            // visible. linearGradient runs its colours from the top-left corner towards the
            // bottom-right.
            val resolvedColors = gradient.colors ?: intArrayOf(Color.Transparent.toArgb(), Color.Transparent.toArgb())
            Spacer(
                modifier = Modifier.matchParentSize()
                    .background(
                        brush = Brush.linearGradient(
                            colors = resolvedColors.map { Color(it) }
                        )
                    )
            )
        }
    }
}
