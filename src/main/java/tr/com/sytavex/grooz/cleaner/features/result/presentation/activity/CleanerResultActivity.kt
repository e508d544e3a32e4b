/*
 * Shows the outcome screen after a cleaning or compression module finishes. onCreate reads the
 * counts and sizes passed as intent extras, logs analytics, and hands the extras to
 * processResultDatas, which picks the size string to show and passes it to updateUI. updateUI
 * fills the suggested-next-module card and highlights that size inside the description text. The
 * rating card and the ad container share one slot: commonDataManager.isRateUs decides which one is
 * visible in onResume, and the rating listener sets that flag and swaps them. Leaving through the
 * close button, back or the suggestion button finishes this activity.
 */
package tr.com.sytavex.grooz.cleaner.features.result.presentation.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.webkit.URLUtil
import androidx.appcompat.app.AppCompatActivity
import androidx.core.net.toUri
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import compressor.VideoQuality
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import org.json.JSONObject
import tr.com.sytavex.common.ads.common.AdDisplayedModule
import tr.com.sytavex.common.ads.common.AdsHolder
import tr.com.sytavex.common.analytics.firebase.Analytics
import tr.com.sytavex.common.analytics.model.AnalyticsEvent
import tr.com.sytavex.common.analytics.provider.AnalyticsFacade
import tr.com.sytavex.common.extension.bytesToHuman
import tr.com.sytavex.common.extension.gone
import tr.com.sytavex.common.extension.visible
import tr.com.sytavex.common.utils.ProjectName
import tr.com.sytavex.common.utils.SetClassPackage
import tr.com.sytavex.grooz.cleaner.R
import tr.com.sytavex.grooz.cleaner.core.utils.CommonDataManager
import tr.com.sytavex.grooz.cleaner.core.utils.startCleanerAct
import tr.com.sytavex.grooz.cleaner.core.utils.startCleanerActWithExtra
import tr.com.sytavex.grooz.cleaner.databinding.ActivityCleanerResultBinding
import tr.com.sytavex.grooz.cleaner.features.compress.data.helper.ImageCompressorHelper
import tr.com.sytavex.grooz.cleaner.features.compress.data.helper.VideoCompressorHelper
import tr.com.sytavex.grooz.cleaner.features.result.presentation.dialog.CleanerRateResultDialog
import tr.com.sytavex.grooz.cleaner.features.result.presentation.model.ResultModule
import tr.com.sytavex.grooz.cleaner.features.result.presentation.model.ResultModuleEnum

@AndroidEntryPoint
class CleanerResultActivity : Hilt_CleanerResultActivity() {

    @Inject
    lateinit var adsHolder: AdsHolder
    @Inject
    lateinit var imageCompressorHelper: ImageCompressorHelper
    @Inject
    lateinit var videoCompressorHelper: VideoCompressorHelper
    @Inject
    lateinit var analyticsFacade: AnalyticsFacade
    @Inject
    lateinit var commonDataManager: CommonDataManager

    /**
     * Passed to adsHolder.loadMRECT to name this screen's ad placement.
     */
    private val CLEANER_RESULT_MREC_TAG = "Cleaner Result"
    /**
     * Set in onCreate and also read by the companion's onRatingChanged, so that method may only
     * run after onCreate.
     */
    lateinit var binding: ActivityCleanerResultBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityCleanerResultBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // savedInstanceState is null only on first creation, so a recreated activity, for example
        // after rotation, does not log the screen visit again.
        if (savedInstanceState == null) {
            analyticsFacade.visitScreen("Cleaner Result Screen")
        }

        // Starts loading the ad before the extras are read; the coroutine belongs to
        // lifecycleScope and is cancelled when the activity is destroyed.
        loadAndAddMrec()

        val intent = this.intent

        // fromModule and toModule must be present, because the casts to non-null types throw if
        // either extra is absent.
        val fromModule: ResultModuleEnum = intent.extras?.get("fromModule") as ResultModuleEnum
        val toModule: ResultModule = intent.extras?.get("toModule") as ResultModule
        // Any?.toString() turns a missing extra into the text "null", so these four values are
        // never null.
        val size: String = intent.extras?.get("size").toString()
        val listSize: String = intent.extras?.get("listSize").toString()
        val totalSize: String = intent.extras?.get("totalSize").toString()
        val totalCount: String = intent.extras?.get("totalCount").toString()
        // These extras are optional, and the nullable casts give null when one is absent; which
        // ones are set decides the branch taken in processResultDatas.
        val selectedVideoQuality: String? = intent.extras?.get("selectedVideoQuality") as String?
        val totalOriginalVideoSize: Long? = intent.extras?.get("totalOriginalVideoSize") as Long?
        val selectedQuality: Int? = intent.extras?.get("selectedQuality") as Int?
        val totalSizeNotHuman: Long? = intent.extras?.get("totalSizeNotHuman") as Long?

        processResultDatas(
            totalSizeNotHuman,
            selectedVideoQuality,
            totalOriginalVideoSize,
            toModule,
            fromModule,
            selectedQuality,
            size
        )


        // Receives the enum constant's name, while the when block below compares moduleName
        // strings.
        Analytics.instance()
            .cleanerFinished(
                this,
                fromModule.name,
                listSize,
                size,
                totalCount,
                totalSize
            )


        val logContent = JSONObject()
        logContent.put("module_name", fromModule.moduleName)
        logContent.put("cleaned_file_count", listSize)
        logContent.put("cleaned_file_mb_size", size)
        logContent.put("total_file_count", totalCount)
        logContent.put("total_file_mb_size", totalSize)

        // Dispatches on moduleName. A module with no branch logs no per-module event, and only the
        // two compress branches also report to analyticsFacade.
        when (fromModule.moduleName) {
            ResultModuleEnum.SIMILAR.moduleName -> {
                Analytics.instance().cleanerFinishedSimilar(this)
            }
            ResultModuleEnum.BIG_FILES.moduleName -> {
                Analytics.instance().cleanerFinishedBigFiles(this)
            }
            ResultModuleEnum.TEMP.moduleName -> {
                Analytics.instance().cleanerFinishedTemp(this)
            }
            ResultModuleEnum.APK.moduleName -> {
                Analytics.instance().cleanerFinishedApk(this)
            }
            ResultModuleEnum.BLURRY.moduleName -> {
                Analytics.instance().cleanerFinishedBlur(this)
            }
            ResultModuleEnum.IMAGE_COMPRESS.moduleName -> {

                Analytics.instance().cleanerFinishedPhotoCompress(this)

                analyticsFacade.trackEvent(AnalyticsEvent.FilesDeletedOrOptimized(
                    "Optimize Photos"
                ))

            }
            ResultModuleEnum.VIDEO_COMPRESS.moduleName -> {

                Analytics.instance().cleanerFinishedVideoCompress(this)

                analyticsFacade.trackEvent(AnalyticsEvent.FilesDeletedOrOptimized(
                    "Optimize Videos"
                ))
            }
            ResultModuleEnum.DUPLICATE_PHOTO.moduleName -> {
                Analytics.instance().cleanerFinishedDuplicatePhotos(this)
            }
            ResultModuleEnum.DUPLICATE_VIDEO.moduleName -> {
                Analytics.instance().cleanerFinishedDuplicateVideos(this)
            }
            ResultModuleEnum.DUPLICATE_FILES.moduleName -> {
                Analytics.instance().cleanerFinishedDuplicate(this)
            }
            ResultModuleEnum.SCREENSHOTS.moduleName -> {
                Analytics.instance().cleanerFinishedScreenshots(this)
            }
        }


        // The close button takes the same path as back: startCleanerAct, then finish.
        binding.imgClose.setOnClickListener {
            onBackPressed()
        }


        // Opens the suggested module, logs the suggestion click and finishes, so this screen does
        // not stay behind the new one.
        binding.btnTryNow.setOnClickListener {

            startCleanerActWithExtra(toModule)

            Analytics.instance().suggestModuleClicked(
                this,
                fromModule.name,
                toModule.name
            )

            logContent.put("module_name", fromModule.moduleName)
            logContent.put("current_module", toModule.name)

            finish()
        }

        // The rating threshold is strict: 4 or 4.5 opens the store page, while 3 or less shows the
        // in-app dialog. Either way the rating card is then replaced by the ad container.
        binding.ratingBarResult.setOnRatingBarChangeListener { _, rate, _ ->

            Analytics.instance().cleanerFinishRateus(this, rate.toString())

            val rateLogContents = JSONObject()
            rateLogContents.put("score", rate.toString())

            // The flag is set before branching, so onResume keeps the rating card hidden
            // afterwards, even if the store page fails to open.
            commonDataManager.isRateUs = true
            if (rate > 3) {
                rateUs()
            } else {
                val dialog1 = CleanerRateResultDialog(this@CleanerResultActivity)
                // Nothing to do when the dialog is dismissed
                dialog1.setOnDismissListener { }
                dialog1.show()
            }

            binding.constraintBanner.visible()
            binding.cardRating.gone()
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        finish()
    }

    /**
     * Replaces the default back behaviour without calling super: it calls startCleanerAct and then
     * closes this screen.
     */
    override fun onBackPressed() {
        startCleanerAct()
        finish()
    }

    /**
     * Runs after onCreate and on every return, for example after coming back from the store, and
     * restores which of the rating card and ad container is shown.
     */
    override fun onResume() {
        super.onResume()
        if (commonDataManager.isRateUs) {
            binding.cardRating.gone()
            binding.constraintBanner.visible()
        } else {
            binding.cardRating.visible()
            binding.constraintBanner.gone()
        }
    }


    /**
     * Only a non-null totalSizeNotHuman allows a predicted size, even though the video branch does
     * not use it. The video branch needs both a quality and an original size, and it wins over the
     * photo branch. Example: an original size of 100 MB with a predicted 40 MB gives 60 MB,
     * formatted by bytesToHuman.
     */
    private fun processResultDatas(
        totalSizeNotHuman: Long?,
        videoQuality: String?,
        tosoftSizeNotHuman: Long?,
        selectedModule: ResultModule,
        currentModule: ResultModuleEnum,
        photoQuality: Int?,
        sizeResult: String
    ) {

        if (totalSizeNotHuman != null) {
            var size: String? = null

            if (
                videoQuality != null &&
                tosoftSizeNotHuman != null
            ) {

                // VideoQuality.valueOf throws IllegalArgumentException if the string is not the
                // exact name of a constant.
                val videoPredictSize = videoCompressorHelper.calculatePredictSize(
                    tosoftSizeNotHuman,
                    VideoQuality.valueOf(videoQuality)
                )

                size = tosoftSizeNotHuman.minus(videoPredictSize).bytesToHuman()

            } else if (photoQuality != null) {
                // For photos the shown saving is the total minus the size imageCompressorHelper
                // predicts at photoQuality.
                size = totalSizeNotHuman.minus(
                    imageCompressorHelper.calculatePredictSize(
                        totalSizeNotHuman,
                        photoQuality
                    )
                ).bytesToHuman()

            }

            // size stays null when neither quality extra was given, so control falls through to
            // the plain sizeResult.
            if (size != null) {
                updateUI(selectedModule, currentModule, size = size)
                return
            }

        }

        // No predicted saving could be computed, so show the size as passed in
        updateUI(selectedModule, currentModule, size = sizeResult)
    }


    /**
     * Fills the suggestion card from toModule's resources and builds the description from
     * fromModule's name and the given size.
     */
    fun updateUI(
        toModule: ResultModule,
        fromModule: ResultModuleEnum,
        size: String
    ) {
        binding.txtGotoModuleName.text = getString(toModule.toModuleName)

        binding.txtGotoModuleSub.text = getString(toModule.toModuleDescrip)

        Glide.with(this).load(Uri.parse("file:///android_asset/${toModule.toModulePng}"))
            .into(binding.imgGotoModuleImage)

        val resultDescription =
            getString(R.string.result_description, getString(fromModule.nameId), size)

        // The highlight covers the first place the size text occurs in the formatted string.
        // Example: for "…freed 12 MB" with size "12 MB", the span runs from that index to index +
        // 5.
        val highlightStart = resultDescription.indexOf(size)
        val highlightEnd = highlightStart + size.length

        val spannableString = SpannableString(resultDescription)

        // Highlight colour comes from the theme, with a fixed colour as fallback
        val typedArray = obtainStyledAttributes(intArrayOf(tr.com.sytavex.common.R.attr.mainColor_100))
        // The finally block recycles the TypedArray even if reading the colour throws.
        val highlightColor = try {
            typedArray.getColor(0, getColor(tr.com.sytavex.common.R.color.fed_primary_primary50))
        } finally {
            typedArray.recycle()
        }

        spannableString.setSpan(
            ForegroundColorSpan(highlightColor),
            highlightStart,
            highlightEnd,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        binding.txtDescription.text = spannableString

    }

    /**
     * Picks the store page from SetClassPackage.PROJECT_NAME. The when is used as a value, so it
     * must cover every ProjectName case. FLAG_ACTIVITY_NEW_TASK is set on the view intent.
     */
    private fun rateUs() {
        // Any exception here, such as having no app to handle the link, is swallowed.
        try {
            val uri = when (SetClassPackage.PROJECT_NAME) {
                ProjectName.APPLOCK_LITE -> "https://play.google.com/store/apps/details?id=com.example.applocker"
                ProjectName.APPLOCK_PRO -> "https://play.google.com/store/apps/details?id=com.example.applockpro"
                ProjectName.GROOZ_CLEANER -> "https://play.google.com/store/apps/details?id=com.example.cleaner"
            }
            if (URLUtil.isValidUrl(uri)) {
                Intent(Intent.ACTION_VIEW, uri.toUri()).apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    startActivity(this)
                }
            }
        } catch (_: Exception) {
            // Failing to open the store page is ignored
        }
    }


    /**
     * addMRECT runs only after loadMRECT returns inside the coroutine. It places the ad into
     * constraintBanner, the container whose visibility the rating state controls.
     */
    private fun loadAndAddMrec() {
        lifecycleScope.launch {
            adsHolder.loadMRECT(CLEANER_RESULT_MREC_TAG)
            adsHolder.addMRECT(
                binding.constraintBanner,
                AdDisplayedModule.CLEANER,
                "CleanerResultActivity"
            )
        }
    }


    /**
     * Lets outside code replay a rating change through the same listener that onCreate installs.
     */
    companion object {
        /**
         * The result screen's rating change (RateUsRatingListener's activity case): handled by the
         * rating bar's listener that onCreate sets.
         */
        @JvmStatic
        fun onRatingChanged(activity: CleanerResultActivity, ratingBar: android.widget.RatingBar?, rating: Float, fromUser: Boolean) {
            // If no listener has been set, the null-safe call does nothing.
            activity.binding.ratingBarResult.onRatingBarChangeListener?.onRatingChanged(ratingBar, rating, fromUser)
        }
    }
}
