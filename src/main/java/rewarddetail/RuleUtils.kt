package rewarddetail

import android.content.ComponentName
import android.content.Intent
import androidx.lifecycle.ViewModel
import androidx.media3.common.util.Consumer
import androidx.media3.extractor.text.CuesWithTiming
import androidx.media3.extractor.text.Subtitle
import androidx.media3.extractor.text.SubtitleParser
import headers.ParameterizedHeaderValue
import rules.ComponentRule
import java.lang.reflect.Constructor
import java.lang.reflect.Modifier
import java.nio.charset.Charset

object RuleUtils {

    const val DEFAULT_FLAGS = 0

    /**
     * Returns whether the received component matches the rule component.
     *
     * @param component The component.
     * @param ruleComponent The rule component.
     * @return Whether the received component matches.
     */
    @JvmStatic
    fun matchesComponentRule(
            component: ComponentRule?, ruleComponent: ComponentRule): Boolean {
        // A null component matches only the rule with "*" for both package and class.
        val componentClass = ruleComponent.className
        val componentPackage = ruleComponent.packageName
        if (component == null) {
            return componentPackage == "*" && componentClass == "*"
        }
        // Wildcards are allowed only in the rule; a received component containing one is rejected.
        if (component.toString().contains("*")) {
            throw IllegalArgumentException("Wildcard can only be part of the rule.")
        }
        val isPackageNameEqual =
                component.packageName == componentPackage
                        || matchesWildcard(component.packageName, componentPackage)
        val isClassNameEqual =
                component.className == componentClass
                        || matchesWildcard(component.className, componentClass)
        return isPackageNameEqual && isClassNameEqual
    }

    /**
     * Returns the charset named by the "charset" parameter, or null if it is missing or not supported.
     */
    @JvmStatic
    fun ParameterizedHeaderValue.charset(): Charset? {
        val charsetName = parameter("charset")
        var charset: Charset? = null
        if (charsetName != null) {
            try {
                // Charset.forName throws IllegalArgumentException subclasses for illegal and
                // unsupported names, so both map to null.
                charset = Charset.forName(charsetName)
            } catch (e: IllegalArgumentException) {
                // Illegal or unsupported charset names yield null.
            }
        }
        return charset
    }

    /**
     * Throws an [IllegalArgumentException] if [value] is negative.
     */
    @JvmStatic
    fun requireNonNegative(value: Long, name: String) {
        if (value < 0L) {
            throw IllegalArgumentException("$name ($value) must be >= 0")
        }
    }

    /**
     * Creates a view model through the public no-argument constructor of [modelClass].
     */
    @JvmStatic
    fun createViewModel(modelClass: Class<*>): ViewModel {
        val declaredConstructor: Constructor<*>
        try {
            declaredConstructor = modelClass.getDeclaredConstructor()
        } catch (e: NoSuchMethodException) {
            throw RuntimeException("Cannot create an instance of $modelClass", e)
        }
        // getDeclaredConstructor also finds non-public constructors, so visibility is checked
        // here.
        if (!Modifier.isPublic(declaredConstructor.modifiers)) {
            throw RuntimeException("Cannot create an instance of $modelClass")
        }
        try {
            return declaredConstructor.newInstance() as ViewModel
        } catch (e: InstantiationException) {
            throw RuntimeException("Cannot create an instance of $modelClass", e)
        } catch (e: IllegalAccessException) {
            throw RuntimeException("Cannot create an instance of $modelClass", e)
        }
    }

    /**
     * Returns whether the received intent matches the rule component.
     *
     * @param intent The intent.
     * @param ruleComponent The rule component.
     * @return Whether the received intent component matches.
     */
    @JvmStatic
    fun matchesIntentRule(intent: Intent, ruleComponent: ComponentRule): Boolean {
        val component: ComponentName? = intent.component
        val intentComponentRule: ComponentRule? =
                if (component != null) ComponentRule(component) else null
        if (matchesComponentRule(intentComponentRule, ruleComponent)) {
            return true
        }
        // Try to match with wildcard on package name if the intent has no class name.
        if (intent.component != null) {
            return false
        }
        val intentPackage: String = intent.`package` ?: return false
        // A package-only intent matches only when the rule's class is "*" and its package matches
        // exactly or by wildcard.
        if ((intentPackage != ruleComponent.packageName
                        && !matchesWildcard(intentPackage, ruleComponent.packageName))
                || ruleComponent.className != "*") {
            return false
        }
        return true
    }

    @JvmStatic
    fun matchesWildcard(value: String, pattern: String): Boolean {
        // A pattern without "*" never matches here; callers check exact equality separately.
        if (!pattern.contains("*")) {
            return false
        }
        if (pattern == "*") {
            return true
        }
        // match wildcard prefix only
        if (pattern.indexOf("*") != pattern.lastIndexOf("*") || !pattern.endsWith("*")) {
            throw IllegalArgumentException(
                    "Name pattern with a wildcard must only contain a single wildcard in the end")
        }
        val namePrefix = pattern.substring(0, pattern.length - 1)
        return value.startsWith(namePrefix)
    }

    /**
     * Finds the cues in a [Subtitle] at the event with index [eventTimeIndex],
     * and emits them via [consumer].
     *
     * @param timeline The [Subtitle].
     * @param eventTimeIndex The index of the event to emit the cues at.
     * @param consumer The [Consumer] used to consume the [CuesWithTiming].
     */
    @JvmStatic
    fun emitCuesAtEvent(
            timeline: Subtitle, eventTimeIndex: Int, consumer: Consumer<CuesWithTiming>) {
        val eventTimeUs = timeline.getEventTime(eventTimeIndex)
        val cues = timeline.getCues(eventTimeUs)
        if (cues.isEmpty()) {
            return
        }
        // The last event must carry no cues, because its duration would need a following event
        // time.
        if (eventTimeIndex == timeline.getEventTimeCount() - 1) {
            throw IllegalStateException()
        }
        val durationUs = timeline.getEventTime(eventTimeIndex + 1) - eventTimeUs
        // Events with zero or negative length are skipped.
        if (durationUs > 0L) {
            val timedCues = CuesWithTiming(cues, eventTimeUs, durationUs)
            consumer.accept(timedCues)
        }
    }

    /**
     * Finds the cues in a [Subtitle] from the start time of a [SubtitleParser.OutputOptions] onwards,
     * and emits them via [consumer]; cues before the start are emitted afterwards if
     * the range asks for all cues.
     *
     * @param timeline The [Subtitle].
     * @param range The [SubtitleParser.OutputOptions].
     * @param consumer The [Consumer] used to consume the [CuesWithTiming].
     */
    @JvmStatic
    fun emitCuesInRange(
            timeline: Subtitle, range: SubtitleParser.OutputOptions, consumer: Consumer<CuesWithTiming>) {
        val startTimeUs = range.startTimeUs
        // Find the index of the (ongoing) event at the start of the range. We assume sorted
        // timestamps. -9223372036854775807 marks an unset start time.
        var startEventIndex: Int
        // An unset start time starts at the first event, so no partial segment is emitted.
        if (startTimeUs == -9223372036854775807L) {
            startEventIndex = 0
        } else {
            startEventIndex = timeline.getNextEventTimeIndex(startTimeUs)
            if (startEventIndex == -1) {
                // All event times are smaller than the start time
                startEventIndex = timeline.getEventTimeCount()
            }
            // An event starting exactly at the start time belongs to the range.
            if (startEventIndex > 0 && timeline.getEventTime(startEventIndex - 1) == startTimeUs) {
                startEventIndex--
            }
        }
        // Emit the part of an ongoing event that lies between the start time and the next event.
        val needsDurationOnlyFromLastEvent: Boolean
        // Emits the part of the event in progress at the start time. With events at 0, 10, 20, a
        // start of 15 and a start index of 2, cues at 15 are emitted from 15 with duration 5.
        if (startTimeUs != -9223372036854775807L && startEventIndex < timeline.getEventTimeCount()) {
            val cues = timeline.getCues(startTimeUs)
            val eventTimeUs = timeline.getEventTime(startEventIndex)
            if (!cues.isEmpty() && range.startTimeUs < eventTimeUs) {
                consumer.accept(CuesWithTiming(cues, range.startTimeUs, eventTimeUs - range.startTimeUs))
                needsDurationOnlyFromLastEvent = true
            } else {
                needsDurationOnlyFromLastEvent = false
            }
        } else {
            needsDurationOnlyFromLastEvent = false
        }
        // Emit cues for full events from the start index onwards.
        for (index in startEventIndex until timeline.getEventTimeCount()) {
            emitCuesAtEvent(timeline, index, consumer)
        }
        if (range.outputAllCues) {
            if (needsDurationOnlyFromLastEvent) {
                // Steps back to the event cut by the start time (index 1 in the 15 example) so it
                // is not emitted again in full.
                startEventIndex--
            }
            for (index in 0 until startEventIndex) {
                emitCuesAtEvent(timeline, index, consumer)
            }
            if (needsDurationOnlyFromLastEvent) {
                // Emits the earlier part of the cut event last: in the example, from 10 with
                // duration 15 - 10 = 5.
                val timedCues = CuesWithTiming(
                        timeline.getCues(startTimeUs),
                        timeline.getEventTime(startEventIndex),
                        startTimeUs - timeline.getEventTime(startEventIndex))
                consumer.accept(timedCues)
            }
        }
    }
}
