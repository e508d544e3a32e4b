/*
 * Formats time differences for display and truncates epoch times in the device zone using
 * threetenbp. formatSignedDiff computes a signed gap and picks a color, sign and phrase from its
 * direction. It takes the duration text from formatDuration and then styles it with spans.
 * formatDuration and nowTruncatedTo need only their arguments and, for string lookups, a Context.
 */
package app.time

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import org.threeten.bp.Duration
import org.threeten.bp.Instant
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.temporal.TemporalUnit
import com.jallania.applockpro.R

object TimeUtils {

    @JvmField
    val colorResIds = arrayListOf(
        R.color.red,
        R.color.red_light,
        R.color.pink,
        R.color.purple,
        R.color.purple_light
    )

    @JvmStatic
    fun formatSignedDiff(context: Context, expectedMs: Long, systemMs: Long): SpannableString {
        val rawDiff = expectedMs - systemMs;
        val colorInt: Int;
        val diffMs: Long;
        val signSymbol: String;
        val formatResId: Int;
        // A zero gap counts as ahead, so it is green with '+'. For expected 1000 and system 66000
        // the gap is -65000, so the text is red with '-', and formatDuration picks the minutes
        // format with 1 and 5.
        if (rawDiff < 0) {
            colorInt = context.getColor(R.color.redText);
            diffMs = -rawDiff;
            signSymbol = "-";
            formatResId = R.string.systemTimeBehind;
        } else {
            colorInt = context.getColor(R.color.greenText);
            diffMs = rawDiff;
            signSymbol = "+";
            formatResId = R.string.systemTimeAhead;
        }
        val formattedDuration = formatDuration(diffMs, context);
        val fullText = String.format(context.getString(formatResId), "$signSymbol$formattedDuration");
        val spannable = SpannableString(fullText);
        val boldSpan = StyleSpan(Typeface.BOLD);
        // Both spans start at index 0 and cover the sign plus the duration, so they mark the
        // inserted text when the phrase begins with its placeholder.
        spannable.setSpan(boldSpan, 0, signSymbol.length + formattedDuration.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        val colorSpan = ForegroundColorSpan(colorInt);
        spannable.setSpan(colorSpan, 0, signSymbol.length + formattedDuration.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        return spannable;
    }

    /**
     * Splits the absolute value into whole hours, minutes and seconds, drops leftover
     * milliseconds, and picks the format by the largest non-zero unit. 3725000 ms becomes 1 h 2
     * min 5 s with timeFormatH, and 999 ms becomes timeFormatS with 0.
     */
    @JvmStatic
    fun formatDuration(ms: Long, context: Context): String {
        val msToUse = if (ms < 0) -ms else ms;
        val duration = Duration.ofMillis(msToUse);
        val hours = duration.toHours();
        val afterHours = duration.minusHours(hours);
        val minutes = afterHours.toMinutes();
        val seconds = afterHours.minusMinutes(minutes).seconds;
        return when {
            hours >= 1L -> {
                context.getString(R.string.timeFormatH, hours, minutes, seconds)
            }
            minutes >= 1L -> {
                context.getString(R.string.timeFormatM, minutes, seconds)
            }
            else -> {
                context.getString(R.string.timeFormatS, seconds)
            }
        }
    }

    /**
     * Uses the device's default zone, so the same epoch can truncate to a different instant in
     * another zone; DAYS gives local midnight.
     */
    @JvmStatic
    fun nowTruncatedTo(epochMillis: Long, truncatedTo: TemporalUnit): ZonedDateTime {
        val instant = Instant.ofEpochMilli(epochMillis)
        val datetime = ZonedDateTime.ofInstant(instant, ZoneId.systemDefault())
            .truncatedTo(truncatedTo)
        return datetime
    }
}
