/*
 * Adapts one shared object, held in `target`, to many callback, provider and parser interfaces:
 * each method casts `target` to the type that method needs and forwards or reacts to the call. The
 * secondary constructors pair a target with a `kind`, and `kind` changes behaviour only in
 * getProvidedValue and onFinished. Handlers cover Bayeux connection events over a WebSocket, ID3
 * tag peeking, MRAID ad view events, ad phase loading, mediation config assembly, menu panel
 * closing, split-install error XML, bitmap distribution and biometric prompts. A method called on
 * an instance built around a different target type fails with ClassCastException, so callers must
 * match each method to its target. The biometric constructor sets `target` after validation, and
 * authenticateBiometric later reads it back.
 */
package ad.bridge

import adfailures.AdFailure
import adapter.ClickThroughCallback
import adunit.AdUnit
import adunit.ExpireNotifier
import callbacks.AdCallback
import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.security.keystore.KeyProperties
import android.view.View
import android.view.WindowManager
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuPresenter
import androidx.biometric.BiometricFragment
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import auth.AuthenticationHolder
import android.security.keystore.KeyGenParameterSpec
import android.content.pm.PackageManager
import client.BayeuxClient
import base.TaskCallback
import bayeux.OptionalFields
import androidx.viewbinding.ViewBinding
import com.google.android.exoplayer2.util.ParsableByteArray
import cache.AdStore
import clickadapters.PrimaryClickCallback
import consumer.DisplayConsumer
import core.AdError
import dialogmodels.DialogContent
import core.PlaybackEvent
import data.Repository
import dialogs.DialogPresenter
import uiutils.UiUtils
import iaberrors.IabError
import errormapping.ErrorMapper
import events.CompletionListener
import com.google.android.exoplayer2.extractor.ExtractorInput
import functions.DataFactory
import app.handlers.MultiTypeHandler
import app.logging.Logger
import clickhandlers.SecondaryClickCallback
import app.core2.ValueHolder
import app.client.ClientHolder
import iab.IabClickCallback
import com.google.android.exoplayer2.metadata.id3.Id3Decoder
import image.BitmapCallback
import imaging.BitmapDistributor
import imaging.ImageTask
import io.bidmachine.AdProcessCallback
import io.bidmachine.AdRequest
import io.bidmachine.AdResponse
import io.bidmachine.AdsFormat
import io.bidmachine.NetworkConfig
import io.bidmachine.NetworkConfigParams
import io.bidmachine.j0_2
import io.bidmachine.y_2
import java.io.EOFException
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.lang.ref.WeakReference
import java.nio.channels.FileChannel
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.NoSuchProviderException
import java.security.UnrecoverableKeyException
import java.security.cert.CertificateException
import java.util.BitSet
import java.util.EnumMap
import java.util.HashMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.NoSuchPaddingException
import javax.crypto.SecretKey
import browser.BrowserLauncher
import loading.LoadListener
import loading.LoadParams
import media.VisibilityListener
import com.google.android.exoplayer2.metadata.Metadata
import ad.mraid.MraidAdView
import mraid.MraidViewListener
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import panels.PanelHost
import panels.PanelState
import phase.AdPhase
import phase.PhaseAction
import phase.PhaseCoordinator
import phase.PhaseListener
import playback.PlaybackController
import presenter.ShowPresenter
import probe.ClassProbe
import provided.ProvidedValue
import provider.InstanceProvider
import reflect.SafeReflection
import render.RenderCallback
import requests.LoadRequest
import okhttp3.WebSocket
import splitinstall.ErrorCodes
import storage.CorruptionHandler
import storage.DataCorruptionException
import phase.LoadState
import targets.ImageTarget
import okhttp3.Response
import util.AndroidUtils
import util.Dispatcher
import wrappers.LoadedAd
import xml.ElementParser
import xml.SplitInstallXmlReader

/**
 * `target` is mutable and untyped, so each member decides its meaning by cast. `kind` is read only
 * by getProvidedValue (22 versus other) and onFinished (1 versus other).
 */
class CallbackAdapter(
    var target: Any?,
    val kind: Int
) : CorruptionHandler, RenderCallback, y_2, NetworkConfigParams, MenuPresenter.Callback, ViewBinding, MraidViewListener,
    CompletionListener, org.chromium.net.c_2, PhaseListener, DisplayConsumer, BitmapCallback, InstanceProvider, LoadListener,
    ElementParser {

    constructor(callback: AdCallback) : this(target = callback, kind = 12)

    constructor(repository: Repository) : this(target = repository, kind = 2)

    /**
     * For any kind but 13 the target is a 10-byte buffer, exactly the size of the ID3 header that
     * parseId3Tag peeks into. Kind 13 leaves target null, so parseId3Tag would fail on that
     * instance.
     */
    constructor(kind: Int) : this(target = if (kind == 13) null else ParsableByteArray(10), kind = kind)

    constructor(produceNewData: DataFactory) : this(target = produceNewData, kind = 0)

    constructor(raffle: ClientHolder) : this(target = raffle, kind = 26)

    /**
     * Throws ClassCastException unless the instance was built around a ClientHolder.
     */
    val raffle: ClientHolder
        get() = target as ClientHolder

    /**
     * Prepares biometric authentication. It rejects a null activity or executor, keeps the
     * activity's fragment manager as `target`, and stores the executor and callback in the
     * activity-scoped AuthenticationHolder, where authenticateBiometric finds them later.
     */
    constructor(
        fragmentActivity: FragmentActivity?,
        clientExecutor: Executor?,
        authenticationCallback: BiometricPrompt.AuthenticationCallback?
    ) : this(target = null, kind = 25) {
        if (fragmentActivity == null) {
            throw IllegalArgumentException("FragmentActivity must not be null.")
        }
        if (clientExecutor == null) {
            throw IllegalArgumentException("Executor must not be null.")
        }
        val fragmentManager = fragmentActivity.supportFragmentManager
        val viewModel = findViewModel(fragmentActivity)
        target = fragmentManager
        // If the activity is not a ViewModelStoreOwner there is no view model, so the executor and
        // callback are not kept, and the `!!` in authenticateBiometric's prompt runnable would
        // then throw.
        if (viewModel != null) {
            viewModel.clientExecutor = clientExecutor
            viewModel.clientCallback = authenticationCallback
        }
    }

    companion object {
        @JvmStatic
        fun findViewModel(context: Context): AuthenticationHolder? {
            return if (context is ViewModelStoreOwner) {
                val viewModelStore = context.viewModelStore
                val factory = if (context is HasDefaultViewModelProviderFactory) {
                    context.defaultViewModelProviderFactory
                } else {
                    ViewModelProvider.NewInstanceFactory.instance
                }
                val creationExtras = if (context is HasDefaultViewModelProviderFactory) {
                    context.defaultViewModelCreationExtras
                } else {
                    CreationExtras.Empty
                }
                val provider = ViewModelProvider.create(viewModelStore, factory, creationExtras)
                val modelClass = AuthenticationHolder::class
                val qualifiedName = modelClass.qualifiedName
                    ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
                // The key is the ViewModelProvider default-key prefix plus the class's qualified
                // name. Using the same string as a plain provider.get(AuthenticationHolder::class)
                // makes both lookups land on the same stored instance.
                provider.get(
                    "androidx.lifecycle.ViewModelProvider.DefaultKey:$qualifiedName",
                    modelClass
                ) as AuthenticationHolder
            } else {
                null
            }
        }
    }

    /**
     * A detached view (null parent) keeps its visibility, but the listener is told about the
     * change with 0 either way.
     */
    fun hideView(view: View) {
        if (view.parent != null) {
            view.visibility = View.GONE
        }
        (target as VisibilityListener).onVisibilityChanged(0)
    }

    /**
     * Handles a WebSocket transport failure. It marks the client disconnected, clears the
     * delegate's `d` reference, then releases each queued listener and reports
     * CLIENT_TRANSPORT_ERROR with the causing exception. Listeners stay in the queue, since the
     * iterator is only read.
     */
    fun onFailure(call: WebSocket, error: Exception) {
        val client = target as BayeuxClient
        (client.connected as AtomicBoolean).set(false)
        (client.delegate as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.ad.a_2).d = null
        val iterator = (client.listeners as ConcurrentLinkedQueue<*>).iterator()
        while (iterator.hasNext()) {
            val callback = iterator.next() as tp.d_2
            callback.release()
            callback.d(tp.c_2.CLIENT_TRANSPORT_ERROR, error)
        }
    }

    /**
     * Sends the Bayeux handshake once the socket opens. With a config, it builds
     * {"channel":"/meta/handshake","minimumVersion":"1.0beta","version":"1.0","supportedConnectionTypes":[...]}
     * plus the config's ext and sends it. Without a config, it calls `l()` on the transport
     * instead.
     */
    fun onHandshake(session: WebSocket, response: Response) {
        val client = target as BayeuxClient
        val handshake = client.config as tp.a_2?
        val transport = client.delegate as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.ad.a_2
        if (handshake != null) {
            val ext: OptionalFields = handshake.bayeuxOptionalFields
            val message = try {
                val connectionTypes = JSONArray()
                (up.a_2.supportedConnectionTypes as Iterable<*>).map { connectionTypes.put(it) }
                val json = JSONObject().put("channel", "/meta/handshake").put("minimumVersion", "1.0beta")
                    .put("version", "1.0").put("supportedConnectionTypes", connectionTypes)
                up.a_2.b(json, "ext", ext.ext)
                // org.json's put with a null value removes the key, so the sent message has no
                // "id" field.
                json.put("id", null as Any?)
                json.toString()
            } catch (e: JSONException) {
                ""
            }
            // A JSONException makes the message an empty string, and that empty string is still
            // sent.
            transport.q(message)
        } else {
            transport.l()
        }
    }

    /**
     * Peeks over consecutive ID3v2 tags at the current position without consuming them, and
     * decodes only the first one. Each tag adds its 10-byte header plus body size to `size`. At
     * the end the peek position is reset and moved past all tags, so a caller that peeks next
     * lands on the data after them. Returns null when no tag is found.
     */
    fun parseId3Tag(
        p0: ExtractorInput,
        p1: Id3Decoder.FramePredicate?
    ): Metadata? {
        val buffer = target as ParsableByteArray
        var size = 0
        var metadata: Metadata? = null
        while (true) {
            try {
                // Running out of input while peeking a header simply ends the scan. An end of
                // input inside a tag body (the body peeks below) is not caught and propagates.
                p0.peekFully(buffer.data, 0, 10, false)
            } catch (e: EOFException) {
                break
            }
            buffer.setPosition(0)
            // "ID3" header marker
            if (buffer.readUnsignedInt24() == 0x494433) {
                // Skips the two version bytes and one flags byte of the ID3v2 header, leaving the
                // four-byte size.
                buffer.skipBytes(3)

                // The size is synchsafe, seven bits per byte: bytes 00 00 07 68 give 7*128 + 0x68
                // = 1000, so totalSize is 1010.
                val tagSize = buffer.readSynchSafeInt()
                val totalSize = tagSize + 10
                // Only the first tag is copied and decoded. Later tags are skipped by advancing
                // the peek position, though their sizes still count toward `size`.
                if (metadata == null) {
                    val data = ByteArray(totalSize)
                    // The decoder expects the whole tag, so the already-peeked 10-byte header is
                    // copied in front of the body peeked at offset 10.
                    System.arraycopy(buffer.data, 0, data, 0, 10)

                    p0.peekFully(data, 10, tagSize, false)

                    metadata = Id3Decoder(p1).decode(data, totalSize)
                } else {
                    p0.advancePeekPosition(tagSize, false)
                }
                size += totalSize
                continue
            }
            break
        }

        // Resetting puts the peek position back at the read position. Advancing by `size` (for
        // example 1010 plus a second tag's total) then leaves it just past every tag.
        p0.resetPeekPosition()
        p0.advancePeekPosition(size, false)
        return metadata
    }

    /**
     * Adds every character from minChar to maxChar inclusive. If minChar is greater than maxChar,
     * nothing is added. A non-ASCII character in the range makes addChar throw partway, after the
     * earlier characters were already set.
     */
    fun addCharRange(minChar: Char, maxChar: Char) {
        for (c in minChar.code..maxChar.code) {
            addChar(c.toChar())
        }
    }

    /**
     * Reports the click to the ad callback first, then opens the URL with the primary browser
     * opener. The MRAID click callback is wrapped so the opener can report back through it.
     */
    override fun openClickUrl(p0: MraidAdView, p1: String, p2: IabClickCallback) {
        (target as AdCallback).onAdClicked()

        val context = p0.context
        val resultCallback = PrimaryClickCallback(
            p2,
            0
        )
        val launcher: BrowserLauncher.Opener = BrowserLauncher.primaryOpener
        launcher.open(context, AndroidUtils.parseUri(p1), resultCallback)
    }

    /**
     * Hands the target WindowManager's default display to the given object.
     */
    override fun setDisplayInfo(p0: com.smaato.sdk.ng.utils.browser.a_2) {
        p0.e((target as WindowManager).defaultDisplay)
    }

    /**
     * Opens the target file for reading and returns its channel. A missing file throws
     * FileNotFoundException. The caller owns the returned channel.
     */
    @Throws(FileNotFoundException::class)
    override fun c(): FileChannel =
        FileInputStream(target as File).channel

    /**
     * Handles one ad phase failing to load. It logs the failure, dispatches a PhaseAction for the
     * phase and removes that phase. What happens next depends on the shared load state: after a
     * show, the error is dispatched and the coordinator destroyed. After loading started but
     * before a show, the ad is expired. If loading never started, the handler gets the failure
     * only when finish(false) accepts it.
     */
    override fun onPhaseLoadFailed(
        phaseType: AdPhase,
        error: AdError
    ) {
        val coordinator = target as PhaseCoordinator

        Logger.log(
            coordinator.tag,
            "onAdPhaseFailToLoad (%s) - %s",
            phaseType,
            error
        )
        Logger.log(
            coordinator.tag,
            "removeAndDestroyAdPhaseController (%s)",
            phaseType
        )

        // The action is dispatched before removePhase, while the coordinator still holds the
        // failed phase.
        Dispatcher.dispatch(phaseType, PhaseAction(coordinator, 1))
        coordinator.removePhase(phaseType)

        val cache: LoadState = coordinator.loadState
        val started = cache.hasStarted()
        val handler: MultiTypeHandler = coordinator.handler
        if (started) {
            // A failure after the ad was shown is reported with the cache type in the message, for
            // example "Fail to load after show (CacheType - X) - error", and the whole coordinator
            // is destroyed.
            if ((cache.shown as AtomicBoolean).get()) {
                Dispatcher.dispatch(
                    AdError("Fail to load after show (CacheType - " + coordinator.cacheConfig.cacheType + ") - " + error),
                    PhaseAction(coordinator, phaseType)
                )
                coordinator.destroy()
            } else {
                // compareAndSet lets only the first failing phase set status 12 and go on to
                // notify. Later failures find `expired` already true and do nothing.
                val expired = (cache.expired as AtomicBoolean).compareAndSet(false, true)
                if (expired) {
                    cache.setStatus(12)
                }
                if (expired) {
                    // The handler holds the ad weakly. If it was already collected, no expiry
                    // notice is sent.
                    val strongAd = (handler.target as WeakReference<*>).get() as AdUnit?
                    if (strongAd != null) {
                        val adState: LoadState = strongAd.loadState
                        // The ad's own load state gets the same once-only guard, so the UI-thread
                        // expiry notice runs at most once for that state.
                        val adExpired = (adState.expired as AtomicBoolean).compareAndSet(false, true)
                        if (adExpired) {
                            adState.setStatus(12)
                        }
                        if (adExpired) {
                            Logger.log(
                                strongAd.tag,
                                "notifyAdExpired"
                            )
                            UiUtils.runOnUiThread(ExpireNotifier(strongAd, 0))
                        }
                    }
                }
            }
        } else if (cache.finish(false)) {
            handler.onAdFailedToLoad(coordinator, error)
        }
    }

    override fun showDialog(
        p0: MraidAdView,
        p1: DialogContent
    ) {
        // Prefers the activity context found from the view and falls back to the view's own
        // context, then presents the dialog content there.
        val hostContext = p0.findActivityContext()
        val dialogContext = UiUtils.findDialogContext(hostContext ?: p0.context, p0.context)
        DialogPresenter.present(dialogContext, p1)
    }

    /**
     * Any MRAID error is passed to the presenter's handleError; the IabError itself is not
     * forwarded.
     */
    override fun onMraidError(
        p0: MraidAdView,
        p1: IabError
    ) {
        (target as ShowPresenter).handleError()
    }

    override fun onMraidReady(context: MraidAdView) {
        (target as j0_2).g0(context)
    }

    /**
     * Rendering needs no action here.
     */
    override fun onRendered(p0: MraidAdView) {
    }

    /**
     * Reads one entry from the live network params map. An absent key gives null, and a non-String
     * value throws ClassCastException.
     */
    override fun getFromNetworkParams(key: String?): String? = (target as NetworkConfig).networkParams.get(key) as String?

    override fun getRoot(): View = (target as ConstraintLayout)

    /**
     * Empty events are ignored.
     */
    override fun onEmptyEvent() {
    }

    /**
     * Forwards an API request failure to the target AdRequest.
     */
    override fun i(failReason: AdFailure) {
        (target as AdRequest).processApiRequestFail(failReason)
    }

    /**
     * Forwards an API response to the target AdRequest as a success.
     */
    override fun j(adResponse: AdResponse) {
        (target as AdRequest).processApiRequestSuccess(adResponse)
    }

    /**
     * Unlike openClickUrl, this does not call onAdClicked itself. It passes the ad callback and
     * the MRAID click callback together in a ClickThroughCallback to the browser launcher.
     */
    override fun openExternalUrl(p0: MraidAdView, p1: String, p2: IabClickCallback) {
        BrowserLauncher.open(
            p0.context,
            p1,
            ClickThroughCallback(target as AdCallback, p2)
        )
    }

    /**
     * Same sequence as openClickUrl (report the click, then open), but it uses the secondary
     * opener and a SecondaryClickCallback.
     */
    override fun openClickThroughUrl(context: MraidAdView, url: String, callback: IabClickCallback) {
        (target as AdCallback).onAdClicked()

        val clickHandler = SecondaryClickCallback(
            callback,
            14
        )
        val launcher: BrowserLauncher.Opener = BrowserLauncher.secondaryOpener
        launcher.open(context.context, AndroidUtils.parseUri(url), clickHandler)
    }

    /**
     * Maps the IAB error to an adapter error and reports it as a show failure through the
     * presenter's process callback. onAdRenderFailed instead sends its mapped error to
     * handleFailure.
     */
    override fun onShowFailed(p0: MraidAdView, p1: IabError) {
        val failure = ErrorMapper.toAdapterError(p1)
        ((target as ShowPresenter).processCallback as AdProcessCallback).processShowFail(failure)
    }

    /**
     * Loading completion needs no action here.
     */
    override fun onMraidLoaded(p0: MraidAdView) {
    }

    /**
     * Builds a map from network name to its list of typed mediation configs. Null rows, and rows
     * that prepareTypedMediationConfig turns into null, are dropped. A name gets an entry only if
     * at least one config survives, and the result is null rather than empty when no name has any.
     * Example: names [banner, video], banner has two rows of which one converts to null, video has
     * none; the result is {banner=[config]}.
     */
    fun prepareMediationConfigs(networkNames: List<*>): HashMap<String, Any>? {
        var configArrayList: MutableList<Any>?
        var configsMap: HashMap<String, Any>? = null
        // The cast is unchecked, so a non-String element fails only when it is reached in the
        // loop.
        for (networkName in networkNames as List<String>) {
            val networkConfig = target as NetworkConfig
            val mediationConfigs = networkConfig.typedMediationConfigs.get(networkName) as List<*>?
            configArrayList = null
            if (mediationConfigs != null) {
                for (mediationConfig in mediationConfigs) {
                    val configRow = (mediationConfig as Map<String?, Any>?)

                    val typedMediationConfig = configRow?.let {
                        networkConfig.prepareTypedMediationConfig(
                            it
                        )
                    }
                    if (typedMediationConfig != null) {
                        if (configArrayList == null) {
                            configArrayList = ArrayList()
                        }
                        configArrayList.add(typedMediationConfig)
                    }
                }
            }
            if (configArrayList != null) {
                if (configsMap == null) {
                    configsMap = HashMap()
                }
                // A name listed twice is rebuilt and its entry overwritten with an equal list.
                configsMap.put(networkName, configArrayList)
            }
        }
        return configsMap
    }

    /**
     * An empty vararg returns null without looking at any configs.
     */
    override fun obtainNetworkMediationConfigs(vararg formatRemoteNames: String?): Map<*, *>? = if (formatRemoteNames.isNotEmpty()) {
        prepareMediationConfigs(listOf(*formatRemoteNames))
    } else {
        null
    }

    /**
     * Same as the name-based overload, but keyed by AdsFormat. Each format's remoteName is looked
     * up, and the resulting names are mapped back through byRemoteName; names that do not resolve
     * are skipped. A null format throws via `!!`. No formats, or no configs at all, give null.
     */
    override fun obtainNetworkMediationConfigs(vararg adsFormats: AdsFormat?): EnumMap<AdsFormat, Any>? {
        var result: EnumMap<AdsFormat, Any>? = null
        if (adsFormats.isNotEmpty()) {
            val remoteNames: ArrayList<String?> = ArrayList<String?>()
            for (adsFormat in adsFormats) {
                remoteNames.add(adsFormat!!.remoteName)
            }
            val networkConfigs = prepareMediationConfigs(remoteNames) ?: return null

            result = EnumMap<AdsFormat, Any>(
                AdsFormat::class.java
            )
            for ((key, value) in networkConfigs) {
                // Example: formats [BANNER] whose remoteName has one surviving config give an
                // EnumMap {BANNER=[config]}.
                val format = AdsFormat.byRemoteName(key) ?: continue
                result[format] = value as List<*>
            }
        }
        return result
    }

    /**
     * Returns a copy, so callers can change the result without touching the config's own params.
     * removeFromNetworkParams, by contrast, edits the live map.
     */
    override fun obtainNetworkParams(): MutableMap<*, *> {
        val result = (target as NetworkConfig).networkParams
        return HashMap(result)
    }

    /**
     * Caches the loaded result in the store under the request params' key. ConcurrentHashMap
     * rejects null keys and values, so a null key or result throws NullPointerException. An
     * existing entry for the same key is replaced.
     */
    override fun onAdLoaded() {
        (target as LoadRequest).also {
            ((it.store as AdStore).entries as ConcurrentHashMap<Any?, Any?>).put(
                (it.params as LoadParams).key,
                it.result as LoadedAd
            )
        }
    }

    /**
     * Closes the panel that owns the closed menu. When the closed menu is a submenu, its root menu
     * is used to find the panel. That panel first gets callOnPanelClosed and is then closed with
     * true, whatever allMenusAreClosing says. A root menu closes its panel with the given flag.
     */
    override fun onCloseMenu(item: MenuBuilder, allMenusAreClosing: Boolean) {
        var closedMenu = item
        val menu = item.rootMenu
        val dummyMenu = menu !== item
        if (dummyMenu) {
            closedMenu = menu
        }
        val host = target as PanelHost

        val items = host.panels
        // A null panel list counts as empty, so nothing is closed. Null entries are skipped during
        // the search.
        val count = items?.size ?: 0
        var itemSrc1: PanelState? = null
        for (index in 0 until count) {
            val item2 = items!![index]
            if (item2 != null && item2.menu === closedMenu) {
                itemSrc1 = item2
                break
            }
        }
        if (itemSrc1 != null) {
            if (dummyMenu) {
                host.callOnPanelClosed(itemSrc1.featureId, itemSrc1, menu)

                host.closePanel(itemSrc1, true)
            } else host.closePanel(itemSrc1, allMenusAreClosing)
        }
    }

    override fun onOpenSubMenu(item: MenuBuilder): Boolean {
        // True only when the menu is its own root. Only then is the window callback told the menu
        // opened, and only if an action bar exists and the host is not destroyed.
        val isSubMenu = item === item.rootMenu
        if (isSubMenu) {
            val host = target as PanelHost
            if (host.hasActionBar) {
                val windowCallback = host.window.callback
                if (windowCallback != null && !host.isDestroyed) {
                    windowCallback.onMenuOpened(108, item)
                }
            }
        }
        // Returns true whether or not anything was notified.
        return true
    }

    /**
     * Delegates recovery from corrupted data to the target factory, which receives the exception
     * and returns replacement data.
     */
    override fun produceData(exception: DataCorruptionException): Any? = (target as DataFactory).invoke(exception)

    /**
     * Marks one phase loaded, but finishes only once every phase in the queue reports loaded; any
     * phase still loading returns early. So only the last phase to load triggers finishLoading. An
     * empty queue finishes at once. The handler hears onAdLoaded only if finish(true) accepts it.
     */
    override fun onPhaseLoaded(phaseType: AdPhase) {
        val coordinator = target as PhaseCoordinator

        Logger.log(
            coordinator.tag,
            "onAdPhaseLoaded (%s)",
            phaseType
        )

        val adStates = coordinator.phases as ConcurrentLinkedQueue<AdPhase>
        for (adState in adStates) {
            if (!adState.status.isLoaded()) {
                return
            }
        }

        coordinator.finishLoading()

        val cache = coordinator.loadState
        if (cache.finish(true)) {
            coordinator.handler.onAdLoaded(coordinator)
        }
    }

    /**
     * Reports the shown event through the presenter's process callback.
     */
    override fun onMraidShown(p0: MraidAdView) {
        ((target as ShowPresenter).processCallback as AdProcessCallback).processShown()
    }

    /**
     * Kind 22 returns the holder's value as is, null included. Every other kind delegates to
     * another InstanceProvider and rejects a null result with NullPointerException, since the
     * value comes from a non-nullable provider.
     */
    override fun getProvidedValue(): Any? {
        when (kind) {
            22 -> {
                return (target as ValueHolder).value
            }

            else -> {
                val provision = (target as InstanceProvider).getProvidedValue() as ProvidedValue?
                    ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
                return provision
            }
        }
    }

    /**
     * Removes the key from the live params map and returns the removed String, or null if the key
     * was absent.
     */
    override fun removeFromNetworkParams(key: String?): String? = (target as NetworkConfig).networkParams.remove(key) as String?

    @Throws(IOException::class, XmlPullParserException::class)
    override fun parseElement() {
        var module: String? = null

        var errorCode: String? = null

        var i = 0

        var reader: SplitInstallXmlReader
        var parser: XmlPullParser
        while (true) {
            reader = target as SplitInstallXmlReader
            parser = reader.parser
            if (i >= parser.attributeCount) {
                break
            }
            if ("module" == parser.getAttributeName(i)) {
                module = parser.getAttributeValue(i)
            }

            if ("errorCode" == parser.getAttributeName(i)) {
                errorCode = parser.getAttributeValue(i)
            }
            i++
        }

        // A missing attribute raises XmlPullParserException with the parser's position. An unknown
        // code name, checked below, raises IllegalArgumentException instead.
        if (module == null || errorCode == null) {
            throw XmlPullParserException(
                "'split-install-error' element does not contain 'module'/'errorCode' attributes.",
                parser, null
            )
        }

        val errorCodeValue = ErrorCodes.byName.get(errorCode) as Int?
            ?: throw IllegalArgumentException("$errorCode is unknown error.")

        // The result's map must have been set before parsing; otherwise IllegalStateException. A
        // module already present has its code replaced.
        val splitInstallErrorCodeByModule = reader.result.splitInstallErrorCodeByModule as MutableMap<String, Int>?
            ?: throw IllegalStateException("Property \"splitInstallErrorCodeByModule\" has not been set")
        (splitInstallErrorCodeByModule)[module] = errorCodeValue

        while (parser.next() != XmlPullParser.END_TAG) {
        }
    }

    /**
     * Handles a decoded bitmap. If cancelled, it recycles the bitmap. Otherwise it may downscale
     * it, starts one ImageTask per target sharing the bitmap, and completes with the results when
     * no task could be started. Cancellation is checked twice, because it can happen during
     * scaling.
     */
    override fun onBitmapLoaded(bitmap: Bitmap) {
        val distributor = target as BitmapDistributor

        if (distributor.cancelled.get()) {
            AndroidUtils.recycle(bitmap)
        } else {
            val scale = distributor.scale
            val scaledBitmap: Bitmap =
                if (scale > 1.0) {
                    var result: Bitmap? = null
                    try {
                        result = Bitmap.createScaledBitmap(
                            bitmap, (bitmap.width / scale).toInt(),
                            (bitmap.height / scale).toInt(), true
                        )
                    } catch (ignored: Throwable) {
                    }

                    // Any failure while scaling, out-of-memory included, falls back to the
                    // unscaled bitmap.
                    result ?: bitmap
                } else bitmap

            // The original is recycled only when a distinct scaled copy exists. createScaledBitmap
            // may return the source itself, which is still in use.
            if (scaledBitmap != bitmap) {
                AndroidUtils.recycle(bitmap)
            }

            val cancelled = distributor.cancelled

            if (cancelled.get()) {
                AndroidUtils.recycle(scaledBitmap)
            } else {
                val loadedImages = (distributor.targets as ArrayList<ImageTarget>).map {
                    ImageTask(
                        it,
                        scaledBitmap,
                        TaskCallback(
                            distributor,
                            11
                        )
                    )
                }
                val currentImages = distributor.pendingTasks as CopyOnWriteArrayList<Any?>

                // All tasks join the pending list before any is submitted, so a refused submission
                // can tell whether any other work is still pending.
                currentImages.addAll(loadedImages)

                for (image in loadedImages) {
                    if (!distributor.dispatcher.submit(image)) {
                        currentImages.remove(image)

                        // A refused task is dropped. Completion fires here only when nothing else
                        // is pending and loading was not cancelled; accepted tasks report through
                        // their own TaskCallback.
                        if (!currentImages.isEmpty() || cancelled.get()) {
                            continue
                        }
                        val results = distributor.results
                        distributor.onComplete.invoke(results)
                    }
                }
            }
        }
    }

    /**
     * Kind 1 sends the completion event to the playback tracker. Any other kind delivers the
     * distributor's results, unless loading was cancelled.
     */
    override fun onFinished() {
        when (kind) {
            1 -> {
                (target as PlaybackController).tracker.onEvent(PlaybackEvent.OnComplete)
            }

            else -> {
                val distributor = target as BitmapDistributor
                if (!distributor.cancelled.get()) {
                    val results = distributor.results
                    distributor.onComplete.invoke(results)
                }
            }
        }
    }

    /**
     * URL changes are ignored.
     */
    override fun onUrlChanged(
        p0: MraidAdView,
        p1: String
    ) {
    }

    /**
     * Shows a biometric prompt using the fragment manager and view model that the constructor
     * stored. It returns silently when there is no manager, its state is already saved, no
     * fragment context exists, or there is no view model. It reuses or adds the BiometricFragment,
     * fills in the view model, then shows the prompt immediately or after a delay.
     */
    fun authenticateBiometric(promptInfo: BiometricPrompt.PromptInfo) {
        val fragmentManager = target as FragmentManager? ?: return

        if (fragmentManager.isStateSaved) return

        val clientFragmentManager = target as FragmentManager
        var fragment = clientFragmentManager.findFragmentByTag("androidx.biometric.BiometricFragment") as BiometricFragment?
        if (fragment == null) {
            fragment = BiometricFragment()
            val transaction = clientFragmentManager.beginTransaction()
            transaction.add(fragment, "androidx.biometric.BiometricFragment")
            transaction.commitAllowingStateLoss()
            // Executing pending transactions attaches a newly added fragment at once, so its
            // activity and context can be read on the next line.
            clientFragmentManager.executePendingTransactions()
        }

        val activity = fragment.activity ?: fragment.context
        if (activity == null) return

        // Looked up through the fragment's activity, so this is the same AuthenticationHolder into
        // which the constructor put the executor and callback.
        val viewModel = findViewModel(activity) ?: return
        viewModel.promptInfo = promptInfo

        val authenticators = promptInfo.allowedAuthenticators
        val sdkInt = Build.VERSION.SDK_INT
        // Whether the fragment shows its own device-credential button (its check is not public).
        val managesCredentialButton = sdkInt <= 28 &&
            (authenticators and BiometricManager.Authenticators.DEVICE_CREDENTIAL) != 0
        // Only below API 30 and when allowedAuthenticators equals 15 does it build a crypto
        // object. It generates an AES key under the "androidxBiometric" alias, creates an
        // AES/CBC/PKCS7 cipher and initialises it to encrypt with that key.
        val crypto = if (sdkInt < 30 &&
            authenticators == 15) {
            var unwrappedCipher: BiometricPrompt.CryptoObject? = null
            try {
                val keyStore = KeyStore.getInstance("AndroidKeyStore")
                keyStore.load(null)

                val purposes = KeyProperties.PURPOSE_ENCRYPT or
                    KeyProperties.PURPOSE_DECRYPT
                val spec = KeyGenParameterSpec.Builder(
                    "androidxBiometric", purposes
                )
                spec.setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                spec.setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                val keyGen = KeyGenerator.getInstance(
                    "AES",
                    "AndroidKeyStore"
                )
                keyGen.init(spec.build())
                keyGen.generateKey()

                val key = keyStore.getKey(
                    "androidxBiometric",
                    null
                ) as SecretKey
                val cipher = Cipher.getInstance(
                    "AES/CBC/PKCS7Padding"
                )
                cipher.init(Cipher.ENCRYPT_MODE, key)

                // Any of the keystore or cipher exceptions below leaves the crypto object null,
                // and authentication goes on without it.
                unwrappedCipher = BiometricPrompt.CryptoObject(cipher)

            } catch (e: NoSuchPaddingException) {
            } catch (e: NoSuchAlgorithmException) {
            } catch (e: CertificateException) {
            } catch (e: KeyStoreException) {
            } catch (e: InvalidKeyException) {
            } catch (e: InvalidAlgorithmParameterException) {
            } catch (e: UnrecoverableKeyException) {
            } catch (e: IOException) {
            } catch (e: NoSuchProviderException) {
            }
            unwrappedCipher
        } else {
            null
        }

        viewModel.cryptoObject = crypto
        // The negative button text is set only when the credential button is managed here;
        // otherwise it is cleared.
        viewModel.negativeButtonText = if (managesCredentialButton) fragment.getString(2132017652) else null

        val host = fragment.context
        // The fragment's own prompt calls are not public; BiometricPrompt's public authenticate
        // runs the same flow.
        val showPrompt = Runnable {
            // Requires the executor and callback the constructor stored; if either is null this
            // throws NullPointerException.
            BiometricPrompt(fragment.requireActivity(), viewModel.clientExecutor!!, viewModel.clientCallback!!)
                .authenticate(promptInfo)
        }

        fun checkManager(
            context: Context?
        ): Boolean {
            // On API 29 only, the prompt counts as supported if the package manager reports
            // fingerprint, face or iris hardware. Every other API level passes.
            return if (sdkInt == 29) {
                (context != null && context.packageManager != null &&
                    context.packageManager.hasSystemFeature(PackageManager.FEATURE_FINGERPRINT)) ||
                    (sdkInt >= 29 &&
                        context != null &&
                        context.packageManager != null &&
                        context.packageManager.hasSystemFeature(
                            PackageManager.FEATURE_FACE
                        )) ||
                    (sdkInt >= 29 &&
                        context != null &&
                        context.packageManager != null &&
                        context.packageManager.hasSystemFeature(
                            PackageManager.FEATURE_IRIS
                        ))
            } else {
                true
            }
        }

        if (checkManager(host)) {
            // canAuthenticate returning 0 means biometrics are available. The prompt is then shown
            // normally, after 600 ms if the view model asks for a delay.
            if (!managesCredentialButton || BiometricManager.from(host!!).canAuthenticate() == 0) {
                if (viewModel.delayingPrompt) {
                    Handler(Looper.getMainLooper()).postDelayed(showPrompt, 600L)
                } else {
                    showPrompt.run()
                }
                return
            }
        }
        // When the support check fails, or the credential button is managed but biometrics are
        // unavailable, cancellation is marked to be ignored and the prompt is shown at once.
        viewModel.ignoringCancel = true
        showPrompt.run()
    }

    /**
     * Adds one character to the target bit set, indexed by its code. Only codes 0 to 127 are
     * accepted; 'é' (233), for example, throws IllegalArgumentException.
     */
    fun addChar(c: Char) {
        if (c.code > 0x7f) {
            throw IllegalArgumentException("Can only match ASCII characters")
        }

        (target as BitSet).set(c.code)
    }

    /**
     * Maps the IAB error and passes it to the presenter's handleFailure. onShowFailed, by
     * contrast, sends the mapped error through the process callback.
     */
    override fun onAdRenderFailed(
        p0: MraidAdView,
        p1: IabError
    ) {
        (target as ShowPresenter).handleFailure(
            ErrorMapper.toAdapterError(p1)
        )
    }

    /**
     * Returns false when the first probe hits a missing class, whether as ClassNotFoundException
     * or NoClassDefFoundError. Otherwise the answer is SafeReflection's check of the second probe.
     * Other exceptions from the first probe propagate.
     */
    fun hasRequiredClasses(): Boolean {
        val probe = ClassProbe(this, 0)
        try {
            probe.invoke()
        } catch (e: ClassNotFoundException) {
            return false
        } catch (e: NoClassDefFoundError) {
            return false
        }

        return SafeReflection.check(ClassProbe(this, 1))
    }

    /**
     * Same teardown as onFailure: mark disconnected, clear the delegate's `d`, release every
     * listener. No error is reported to the listeners here.
     */
    fun onCancelled(p0: WebSocket, p1: String) {
        val client = target as BayeuxClient

        (client.connected as AtomicBoolean).set(false)
        (client.delegate as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.ad.a_2).d = null
        val iterator = (client.listeners as ConcurrentLinkedQueue<*>).iterator()
        while (iterator.hasNext()) {
            (iterator.next() as tp.d_2).release()
        }
    }
}
