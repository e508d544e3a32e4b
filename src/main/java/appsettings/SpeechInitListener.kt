/*
 * Handles the text-to-speech engine's init callback. On success it picks a language for the engine
 * held in speechHelper.secondary and then speaks text, dropping anything already queued. The
 * language is tried in this order: the default locale name, then US English, then the first sorted
 * available entry. Nothing is spoken when text or the parsed default locale is null.
 */
package appsettings

import android.content.Context
import android.speech.tts.TextToSpeech
import android.widget.ArrayAdapter
import com.jallania.applockpro.R
import java.util.Collections
import java.util.Locale
import app.widget.ConfigHolder

class SpeechInitListener(
    val speechHelper: ConfigHolder,
    val text: String?,
) : TextToSpeech.OnInitListener {
    override fun onInit(status: Int) {
        if (status == TextToSpeech.SUCCESS) {
            // Returns early when secondary holds no engine; a non-null value that is not a
            // TextToSpeech would throw on this cast.
            val tts = speechHelper.secondary as TextToSpeech? ?: return
            // US English is set first as a baseline, before the default locale is tried.
            tts.setLanguage(Locale.US)
            speechHelper.flag = true

            // Set Default Language
            val locale: Locale? = ConfigHolder.parseLocale(ConfigHolder.getDefaultLocaleName())

            if (speechHelper.flag) {
                if (text != null && locale != null) {
                    var param: Locale? = ConfigHolder.parseLocale(ConfigHolder.getDefaultLocaleName())
                    if (param != null) {
                        val e = speechHelper.secondary as TextToSpeech?
                        if (e != null) {
                            // isLanguageAvailable returns a non-negative code when the language
                            // can be used, and a negative code for missing data or an unsupported
                            // language.
                            if (e.isLanguageAvailable(param) >= 0) {
                                e.setLanguage(param)
                            } else if (e.isLanguageAvailable(Locale.US) >= 0) {
                                e.setLanguage(Locale.US)
                            } else {
                                val langs = (speechHelper.secondary as TextToSpeech?)?.availableLanguages?.toTypedArray() ?: emptyArray<Locale>()

                                // Keeps only locales whose string form has a country part, such as
                                // en_GB, and drops bare codes such as en.
                                val availableLangs: Array<Locale> = langs.filter {
                                    it != null && it.toString().contains("_", false)
                                }.toTypedArray()

                                val displayList = ArrayList<String>(availableLangs.size)

                                for (l in availableLangs) {
                                    // Each entry is the display name followed by the locale in
                                    // parentheses, for example English (United Kingdom) (en_GB),
                                    // and the list is sorted by this text.
                                    val item = "" + l.getDisplayName() + " (" + l + ")"
                                    displayList.add(item)
                                }

                                Collections.sort(displayList)

                                val langAdapter =
                                    ArrayAdapter<String>(speechHelper.primary as Context, R.layout.item1, displayList)

                                // Fall back to the first sorted entry when neither the default nor US English is available
                                if (langAdapter.count > 0) {
                                    if (e.isLanguageAvailable(ConfigHolder.parseLocale(displayList[0])) >= 0) {
                                        e.setLanguage(ConfigHolder.parseLocale(displayList[0]))
                                    }
                                }
                            }
                        } else {
                            param = Locale.US
                        }
                    } else {
                        param = Locale.US
                    }

                    // param is the default locale unless the engine was missing, in which case it
                    // is US English. setLanguage runs again only when param is available, so a
                    // fallback chosen above stays in place otherwise.
                    val e = speechHelper.secondary as TextToSpeech?
                    if (e!!.isLanguageAvailable(param) >= 0) tts.setLanguage(param)
                    tts.setSpeechRate(1f)
                    // The last argument is the utterance id that progress listeners receive for
                    // this request.
                    tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, "Say Hello to AppLocker")
                }
            }
        }
    }
}
