/*
 * A general-purpose holder of twelve untyped slots whose meaning depends on which constructor
 * filled them, with builder recording the kind. Kinds 2 and 3 hold bound views for getRoot, kind 1
 * holds corner treatments, corner sizes and edge treatments for buildStateSnapshot, and kind 0
 * assembles context, config, a cache directory, locale, host info, JSON and two KitBuilder bundles
 * that createConversationKit later reads. Every method casts slots to the types its own
 * constructor stored, so a method called on a holder of another kind fails with a cast error.
 * setCornerRadii and initAnimations rewrite slots in place, and buildStateSnapshot reads whatever
 * they last held.
 */
package app.data

import android.content.Context
import androidx.viewbinding.ViewBinding
import android.content.pm.PackageManager
import android.os.Build
import android.telephony.TelephonyManager
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.ViewFlipper

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView

import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.button.MaterialButton
import com.jallania.applockpro.core.presentation.view.CustomToolbar

import app.conversation.model.ClientConfig
import app.conversation3.ConversationToken
import app.customfields.CustomFieldsStore
import app.imageviewer.ActionDispatcher
import com.google.android.material.shape.AbsoluteCornerSize
import com.google.android.material.shape.CutCornerTreatment
import com.google.android.material.shape.EdgeTreatment
import com.google.android.material.shape.MaterialShapeUtils
import com.google.android.material.shape.RoundedCornerTreatment
import com.google.android.material.shape.ShapeAppearanceModel
import com.google.android.material.shape.CornerSize
import com.google.android.material.shape.CornerTreatment
import media.codec.MediaCodecAdapterFactory
import app.storage.SerializerHolder
import app.storage.StorageSerializer
import app.storage.createStorage
import app.streams.PremiumIntentFactory
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import java.io.File

import tr.com.sytavex.common.view.animation.AppLockAnimationView

class ViewHolder : ViewBinding {

    /**
     * The first four slots hold corner treatments in kind 1 (top left, top right, bottom right,
     * bottom left) and context, config, cache directory and locale in kind 0.
     */
    var first: Any? = null
    var second: Any? = null
    var third: Any? = null
    var fourth: Any? = null
    /**
     * The End slots hold corner sizes in kind 1, in the same clockwise order as the first group.
     */
    var firstEnd: Any? = null
    var secondEnd: Any? = null
    var thirdEnd: Any? = null
    var fourthEnd: Any? = null
    /**
     * The slots ending in 1 hold edge treatments in kind 1 (top, right, bottom, left) and the
     * header source, codec factory, network KitBuilder and lazy dispatcher in kind 0.
     */
    var first1: Any? = null
    var second1: Any? = null
    var third1: Any? = null
    var fourth1: Any? = null

    // Kind of holder; getRoot reads the root view according to it
    val builder: Int

    /**
     * The argument is ignored and every slot stays null, so buildStateSnapshot or getRoot would
     * fail until the slots are set.
     */
    constructor(value: Boolean) {
        this.builder = 1
    }

    /**
     * Default shape: rounded corners of size 0f and EdgeTreatment() on all four edges, so
     * buildStateSnapshot works at once.
     */
    constructor() {
        this.builder = 1
        first = RoundedCornerTreatment()
        second = RoundedCornerTreatment()
        third = RoundedCornerTreatment()
        fourth = RoundedCornerTreatment()

        firstEnd = AbsoluteCornerSize(0f)
        secondEnd = AbsoluteCornerSize(0f)
        thirdEnd = AbsoluteCornerSize(0f)
        fourthEnd = AbsoluteCornerSize(0f)

        first1 = EdgeTreatment()
        second1 = EdgeTreatment()
        third1 = EdgeTreatment()
        fourth1 = EdgeTreatment()
    }

    constructor(
        context: Context,
        config: ClientConfig,
        settings: ConversationToken,
        coroutineScope: CoroutineScope
    ) {
        // Kind 0 fills every slot; later steps read earlier slots back, so the assignment order
        // matters.
        this.builder = 0
        this.first = context
        this.second = config

        // Cache subdirectory; it is stored here and later passed to the network KitBuilder.
        this.third = File(
            context.cacheDir, "zendesk.conversationkit"
        )

        this.fourth = LocaleHolder(context)
        this.firstEnd = "1.35.0"

        // Each device field falls back to an empty string rather than null.
        val device = Build.MANUFACTURER ?: ""
        val model = Build.MODEL ?: ""
        val osVersion = Build.VERSION.RELEASE ?: ""

        // Get app info
        val packageManager = context.packageManager
        val packageName = context.packageName ?: ""
        // A missing package or a null versionName both give an empty version.
        val appVersion = try {
            packageManager.getPackageInfo(packageName, 0).versionName ?: ""
        } catch (e: PackageManager.NameNotFoundException) {
            ""
        }
        val appInstallerPackage = packageManager.getInstallerPackageName(packageName) ?: ""
        val appName = packageManager.getApplicationLabel(
            context.applicationInfo
        ).toString()
        // If the telephony service is absent or of another type, the carrier name is empty.
        val carrierName =
            (context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager)?.networkOperatorName
                ?: ""
        // deviceOperatingSystem is not passed, so it keeps its default.
        val hostAppInfo = HostAppInfo(
            appPackage = packageName,
            appInstallerPackage = appInstallerPackage,
            appName = appName,
            appVersion = appVersion,
            deviceManufacturer = device,
            deviceModel = model,
            deviceOperatingSystemVersion = osVersion,
            deviceCarrierName = carrierName
        )
        this.secondEnd = hostAppInfo
        val json = SerializerHolder.json
        this.thirdEnd = json
        // The same Json instance goes into thirdEnd, the wrapper and the KitBuilder.
        val wrapper = ObjectWrapper().apply { `object` = json }

        // Storage bundle read by createConversationKit: context, JSON wrapper, integration id as a
        // String, and the Json.
        val kitBuilder = KitBuilder()
        kitBuilder.context = first as Context
        kitBuilder.wrapper = wrapper
        kitBuilder.integrationId = (second as ClientConfig).integration.id
        kitBuilder.json = json
        this.fourthEnd = kitBuilder

        // Built from firstEnd, the host info and the locale holder, so those slots must already be
        // set.
        this.first1 = RequestHeaderSource(
            version = firstEnd as String,
            hostAppInfo = hostAppInfo,
            localeHolder = fourth as LocaleHolder
        )

        this.second1 = MediaCodecAdapterFactory.ofContext(first as Context)

        // The header functions receive this holder while third1 and fourth1 are still null, so any
        // of them reading those slots would see null.
        val headers = setOf(
            Pair(
                "x-smooch-appname", appNameHeader(
                    this
                )
            ),
            Pair(
                "x-smooch-sdk",
                sdkHeader(
                    this
                )
            ),
            Pair(
                "User-Agent",
                userAgentHeader(
                    this
                )
            )
        )
        val converterFactory = json.asConverterFactory("application/json".toMediaType())
        // The same KitBuilder type is reused with different contents: context holds the header
        // set, wrapper the codec factory, integrationId the cache File and json the converter
        // factory, so readers must cast to these types.
        val networkBuilder = KitBuilder()
        networkBuilder.context = headers
        networkBuilder.wrapper = second1
        networkBuilder.integrationId = third as File
        networkBuilder.json = converterFactory
        this.third1 = networkBuilder
        // fourth1 is set last and is built from the finished holder.
        this.fourth1 = lazy(ActionDispatcher(
            this, 23
        ))
    }

    /**
     * Kind 2: the NestedScrollView is the root returned by getRoot.
     */
    constructor(
        c1: NestedScrollView,
        d1: ImageView, e1: RelativeLayout,
        f: ConstraintLayout,
        g: ConstraintLayout,
        h: AppLockAnimationView,
        i: AppLockAnimationView,
        j: TextView,
        k: TextView,
        l: ProgressBar,
        m: AppCompatTextView,
        n: TextView
    ) {
        this.builder = 2
        this.first = c1
        this.second = d1
        this.third = e1
        this.fourth = f
        this.firstEnd = g
        this.secondEnd = h
        this.thirdEnd = i
        this.fourthEnd = j
        this.first1 = k
        this.second1 = l
        this.third1 = m
        this.fourth1 = n
    }

    /**
     * Kind 3: the first LinearLayout is the root returned by getRoot.
     */
    constructor(
        c1: LinearLayout,
        d1: CustomToolbar,
        button: MaterialButton,
        e1: ViewFlipper, f: LinearLayout, g: LinearLayout, h: LinearLayout, i: ShimmerFrameLayout,
        j: ImageView,
        k: RecyclerView, l: RecyclerView, m: TextView, n: TextView
    ) {
        this.builder = 3
        this.first = c1
        this.second = d1
        this.third = e1
        this.fourth = f
        this.firstEnd = g
        this.secondEnd = h
        this.thirdEnd = i
        this.fourthEnd = j
        this.first1 = k
        this.second1 = l
        this.third1 = m
        this.fourth1 = n
    }

    /**
     * Kind 2 casts first to NestedScrollView; every other kind is cast to LinearLayout, so only
     * kind 3 also succeeds here.
     */
    override fun getRoot(): View =
        if (this.builder == 2) {
            this.first as NestedScrollView
        } else {
            this.first as LinearLayout
        }

    /**
     * Slots map clockwise from top left: first to fourth are corners, the End slots their sizes,
     * and the 1 slots the top, right, bottom and left edges; a null or wrongly typed slot makes
     * the cast throw.
     */
    fun buildStateSnapshot(): ShapeAppearanceModel {
        val model = ShapeAppearanceModel.builder()
        model.setTopLeftCorner(first as CornerTreatment)
        model.setTopRightCorner(second as CornerTreatment)
        model.setBottomRightCorner(third as CornerTreatment)
        model.setBottomLeftCorner(fourth as CornerTreatment)
        model.setTopLeftCornerSize(firstEnd as CornerSize)
        model.setTopRightCornerSize(secondEnd as CornerSize)
        model.setBottomRightCornerSize(thirdEnd as CornerSize)
        model.setBottomLeftCornerSize(fourthEnd as CornerSize)
        model.setTopEdge(first1 as EdgeTreatment)
        model.setRightEdge(second1 as EdgeTreatment)
        model.setBottomEdge(third1 as EdgeTreatment)
        model.setLeftEdge(fourth1 as EdgeTreatment)
        return model.build()
    }

    /**
     * Needs the kind 0 holder: config in second and the storage KitBuilder in fourthEnd.
     */
    fun createConversationKit(): ObjectWrapper {
        val app = (second as ClientConfig).app
        val builder: KitBuilder = this.fourthEnd as KitBuilder
        val appId: String = app.id
        // For app id abc the namespace ends with app.abc.metadata, so each app gets separate
        // storage.
        val namespace = "zendesk.conversationkit.app.$appId.metadata"
        val wrapper = builder.wrapper as ObjectWrapper
        val serializer = StorageSerializer(wrapper)
        // integrationId was set from the config's integration id, so the cast to String holds for
        // kind 0.
        val storage = createStorage(
            namespace,
            builder.context as Context,
            serializer,
            builder.integrationId as String
        )
        val json: Json = builder.json as Json
        return ObjectWrapper(
            CustomFieldsStore(
                storage,
                json
            ),
            PremiumIntentFactory
        )
    }

    /**
     * Each corner gets its own AbsoluteCornerSize with the same value; for example, 8f gives all
     * four corners radius 8.
     */
    fun setCornerRadii(f: Float) {
        this.firstEnd = AbsoluteCornerSize(f)
        this.secondEnd = AbsoluteCornerSize(f)
        this.thirdEnd = AbsoluteCornerSize(f)
        this.fourthEnd = AbsoluteCornerSize(f)
    }

    /**
     * Replaces all four corners with rounded treatments and sets every radius to f, leaving the
     * edge slots unchanged.
     */
    fun initAnimations(f: Float) {
        // Corner family 0 is ROUNDED, for which MaterialShapeUtils makes a RoundedCornerTreatment.
        val nullCorner = RoundedCornerTreatment()

        // One RoundedCornerTreatment instance is shared by all four corner slots.
        this.first = nullCorner
        releaseAnimation(nullCorner)
        this.second = nullCorner
        releaseAnimation(nullCorner)
        this.third = nullCorner
        releaseAnimation(nullCorner)
        this.fourth = nullCorner
        releaseAnimation(nullCorner)
        setCornerRadii(f)
    }

    companion object {
        /**
         * Static so it can be called without an instance; it branches on the corner's treatment
         * type.
         */
        @JvmStatic
        fun releaseAnimation(corner: CornerTreatment) {
            when (corner) {
                is RoundedCornerTreatment -> {

                }

                is CutCornerTreatment -> {

                }
            }

        }
    }
}
