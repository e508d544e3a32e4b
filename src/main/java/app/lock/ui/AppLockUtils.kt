/*
 * Holds the app-lock screen helpers: empty biometric callback hooks, Compose pieces that show
 * which apps are locked, and ASCII case and character-scanning routines. LockedAppsRow draws each
 * visible icon through renderLockedApp. The three skip functions move a CharReader forward and use
 * isAsciiPunctuation to step over backslash escapes. The companion functions keep no state between
 * calls. The file-level suppression of visibility errors lets this file call library members that
 * are not normally accessible.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.lock.ui

import androidx.biometric.BiometricPrompt
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.contentHints
import androidx.compose.ui.autofill.ContentType
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.onboarding.OnboardingAppItem
import parser.CharReader
import tr.com.sytavex.common.compose.theme.customColors
import tr.com.sytavex.common.compose.theme.customTypography
import com.jallania.applockpro.R

abstract class AppLockUtils {

    /**
     * These bodies are empty, so a subclass overrides only the authentication outcomes it handles;
     * nothing in this class calls them.
     */
    open fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {}
    open fun onAuthenticationError(errorCode: Int, errString: CharSequence) {}
    open fun onAuthenticationFailed() {}

    companion object {
        /**
         * Wraps the given string in a ContentType as is; its value is not checked.
         */
        @JvmStatic
        fun createContentTypeList(s: String): ContentType {
            return ContentType(s)
        }

        @JvmStatic
        @Composable
        fun renderLockedApp(app: OnboardingAppItem) {
            // Copying the property into a local lets Kotlin smart-cast it to non-null for the
            // Image call. The placeholder below keeps the same 20 dp rounded size, so the row's
            // layout does not change when an icon is missing.
            val icon = app.icon
            if (icon != null) {
                Image(
                    bitmap = icon,
                    contentDescription = app.appName,
                    modifier = Modifier.size(20.dp).clip(RoundedCornerShape(5.dp))
                )
            } else {
                // Placeholder square when the app has no icon
                Box(
                    modifier = Modifier.size(20.dp).clip(RoundedCornerShape(5.dp))
                        .background(MaterialTheme.customColors.outline)
                )
            }
        }

        @JvmStatic
        @Composable
        fun LockedAppsRow(
            hasSelectedApps: Boolean,
            lockedApps: List<OnboardingAppItem>,
            modifier: Modifier = Modifier
        ) {
            val customColors = MaterialTheme.customColors
            val size = lockedApps.size
            // An empty list shows one centered message instead of the row. hasSelectedApps chooses
            // which message, and the return stops the row from being drawn.
            if (size == 0) {
                Text(
                    text = stringResource(if (hasSelectedApps) R.string.grant_access_app_lock_desc else R.string.app_locking_off_desc),
                    modifier = modifier.fillMaxWidth().padding(top = 8.dp),
                    color = customColors.onPrimary,
                    style = customTypography.title_L.copy(textAlign = TextAlign.Center)
                )
                return
            }
            // At most three icons are shown, the rest is given as a count
            val visibleApps = lockedApps.take(3)
            // Example: with five locked apps, three icons are drawn and remainingCount is 2, which
            // feeds the and_n_more text. With three or fewer apps it is 0 and that text is left
            // out.
            val remainingCount = size - visibleApps.size
            // This one 8 dp value is the top padding, the gap after the label and the corner
            // radius of the white icon strip.
            val kCardRadius = 8.dp
            Row(
                modifier = modifier.fillMaxWidth().padding(top = kCardRadius),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(if (hasSelectedApps) R.string.grant_access_apps else R.string.apps_skip),
                    color = customColors.onPrimary,
                    maxLines = 1,
                    style = customTypography.title_S2
                )
                Spacer(Modifier.width(kCardRadius))
                // Icons overlap each other slightly
                Row(
                    modifier = Modifier.clip(RoundedCornerShape(kCardRadius)).background(Color.White)
                        .padding(horizontal = 5.dp, vertical = 4.dp),
                    horizontalArrangement = Arrangement.spacedBy((-6).dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Each icon keeps its 20 dp size, and the negative spacing set above makes
                    // neighbours overlap by 6 dp.
                    for (value in visibleApps) {
                        renderLockedApp(value)
                    }
                }
                if (remainingCount > 0) {
                    Spacer(Modifier.width(6.dp))
                    Text(
                        text = stringResource(R.string.and_n_more, remainingCount),
                        color = customColors.onPrimary,
                        maxLines = 1,
                        style = customTypography.title_S2
                    )
                }
            }
        }

        @JvmStatic
        fun equalsIgnoreCaseAscii(s1: String, s2: String): Boolean {
            val len = s1.length

            // Identical references match at once and different lengths never match, so the loop
            // runs only for distinct strings of equal length.
            if (s1 === s2) return true
            if (len != s2.length) return false

            for (i in 0 until len) {
                val c1 = s1[i]
                val c2 = s2[i]

                if (c1 == c2) continue

                // Both must be the same ASCII letter, ignoring case
                val delta = (c1.code or 0x20) - 'a'.code
                // OR with 0x20 folds 'A'..'Z' onto 'a'..'z', so 'Q' (0x51) and 'q' (0x71) both
                // give delta 16. The 0..25 test is needed because the fold also merges
                // non-letters, such as '@' (0x40) and '`' (0x60), which must stay unequal.
                if (delta in 0 until 26 && delta == (c2.code or 0x20) - 'a'.code) continue

                return false
            }

            return true
        }

        /**
         * Returns the hints of an Android content type as a String array.
         */
        @JvmStatic
        fun toStringArray(contentType: ContentType): Array<String> {
            // contentHints casts, so it throws ClassCastException for any ContentType that is not an
            // AndroidContentType.
            return contentType.contentHints
        }

        @JvmStatic
        @Composable
        @ReadOnlyComposable
        fun isDarkTheme(): Boolean {
            // Keeps only the uiMode bits under mask 48 and compares them with 32. For example,
            // uiMode 33 masks to 32 and gives true, while 17 masks to 16 and gives false.
            val uiMode = LocalConfiguration.current.uiMode
            return (uiMode and 48) == 32
        }

        @JvmStatic
        fun skipPatternGroup(reader: CharReader): Boolean {
            // Returns false at end of input; otherwise the first character decides between the
            // angle-bracket form and the bare form.
            if (!reader.hasMore()) return false
            if (reader.accept('<')) {
                // Angle bracket form
                while (reader.hasMore()) {
                    val c = reader.peek()
                    // A line break or a second '<' ends the bracketed form with false. Only '>'
                    // succeeds, and it is consumed, so the reader ends just after it.
                    if (c == '\n' || c == '<') {
                        return false
                    } else if (c == '>') {
                        reader.advance()
                        return true
                    } else if (c == '\\') {
                        // The backslash is skipped, and so is the next character when it is ASCII
                        // punctuation, so an escaped '>' or '<' does not end the scan.
                        reader.advance()
                        val next = reader.peek()
                        if (isAsciiPunctuation(next)) {
                            reader.advance()
                        }
                    } else {
                        reader.advance()
                    }
                }
                // Running out of input before '>' means the bracket was never closed.
                return false
            } else {
                // Bare destination
                var depth = 0
                // emptyDest stays true until some character is consumed, so a space or control
                // character at the very start gives false.
                var emptyDest = true
                while (reader.hasMore()) {
                    val c = reader.peek()

                    if (c == ' ') {
                        return !emptyDest
                    } else if (c == '\\') {
                        reader.advance()
                        val next = reader.peek()
                        if (isAsciiPunctuation(next)) {
                            reader.advance()
                        }
                        emptyDest = false
                    } else if (c == '(') {
                        // Each unescaped '(' raises depth. A 33rd open level returns false before
                        // that '(' is consumed.
                        depth++
                        if (depth > 32) return false
                        reader.advance()
                        emptyDest = false
                    } else if (c == ')') {
                        // A ')' with no open '(' ends the destination without being consumed,
                        // which leaves it for the caller.
                        if (depth == 0) break

                        depth--
                        reader.advance()
                        emptyDest = false
                    } else if (Character.isISOControl(c)) {
                        return !emptyDest
                    } else {
                        reader.advance()
                        emptyDest = false
                    }
                }
                // Reached at end of input or after the unmatched ')'. Open parentheses still
                // counted in depth do not change this result.
                return true
            }
        }

        @JvmStatic
        fun skipCharClass(reader: CharReader): Boolean {
            // Scans up to the closing ']' and leaves it unconsumed. An unescaped '[' returns
            // false, and end of input returns true.
            while (reader.hasMore()) {
                val c = reader.peek()
                if (c == '[') {
                    return false // Nested class
                } else if (c == '\\') {
                    reader.advance()
                    val next = reader.peek()
                    if (isAsciiPunctuation(next)) {
                        reader.advance()
                    }
                } else if (c == ']') {
                    return true // End of class
                } else {
                    reader.advance()
                }
            }
            return true
        }

        @JvmStatic
        fun skipUntilChar(reader: CharReader, terminator: Char): Boolean {
            // Advances to the first unescaped terminator and leaves it unconsumed for the caller;
            // end of input also returns true.
            while (reader.hasMore()) {
                val c = reader.peek()
                if (c == '\\') {
                    reader.advance()
                    val next = reader.peek()
                    if (isAsciiPunctuation(next)) {
                        reader.advance()
                    }
                } else if (c == terminator) {
                    return true
                } else if (terminator == ')' && c == '(') {
                    return false
                } else {
                    reader.advance()
                }
            }
            return true
        }

        private fun isAsciiPunctuation(c: Char): Boolean {
            // The four ranges cover every printable ASCII character except space (32), digits
            // (48..57) and letters (65..90, 97..122).
            return ((c.code in 33..47) || (c.code in 58..64) || (c.code in 91..96) || (c.code in 123..126))
        }

        /**
         * Converts ASCII uppercase letters to lowercase.
         * Non-ASCII characters are preserved as-is (no locale-dependent behavior).
         */
        @JvmStatic
        fun toLowerCaseAscii(s: String): String {
            val len = s.length
            // First pass: check if we need to modify anything (early exit optimization)
            var i = 0
            while (i < len) {
                val c = s[i]
                if (c in 'A'..'Z') break
                i++
            }
            // With no uppercase letter, the same String instance comes back and no copy is made.
            if (i >= len) return s // No uppercase found, return original

            // Second pass: build result
            val result = s.toCharArray()
            // Conversion starts at i, the first uppercase index found above, since earlier
            // characters need no change. Example: "abCd" stops at i = 2 and yields "abcd".
            for (j in i until len) {
                val c = result[j]
                if (c in 'A'..'Z') {
                    result[j] = (c.code xor 32).toChar() // c - 'A' + 'a' = c ^ 0x20
                }
            }
            return String(result)
        }

        /**
         * Converts ASCII lowercase letters to uppercase.
         * Non-ASCII characters are preserved as-is (no locale-dependent behavior).
         */
        @JvmStatic
        fun toUpperCaseAscii(s: String): String {
            val len = s.length
            // First pass: check if we need to modify anything (early exit optimization)
            var i = 0
            while (i < len) {
                val c = s[i]
                if (c in 'a'..'z') break
                i++
            }
            if (i >= len) return s // No lowercase found, return original

            // Second pass: build result
            val result = s.toCharArray()
            // Example: "ABcD" stops at i = 2 and yields "ABCD". Characters before i are copied
            // unchanged.
            for (j in i until len) {
                val c = result[j]
                if (c in 'a'..'z') {
                    result[j] = (c.code xor 32).toChar() // c - 'a' + 'A' = c ^ 0x20
                }
            }
            return String(result)
        }

    }

}
