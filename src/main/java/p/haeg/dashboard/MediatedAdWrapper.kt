/*
 * Presents a mediated ad to BaseAdWrapper. It hands ad data, identifiers and creative lookups to
 * an AdExtractor, and placement details to MediatorExtraData. The ad object is held only through a
 * WeakReference, and extraction starts from onAdLoaded.
 */
package p.haeg.dashboard

import android.view.ViewGroup
import com.appharbr.sdk.engine.AdSdk
import com.appharbr.sdk.engine.adformat.AdFormat
import java.lang.ref.WeakReference

class MediatedAdWrapper(
    adObject: Any,
    private val classNameList: List<String>?,
    private val adFormat: AdFormat,
    private val mediatorExtraData: MediatorExtraData,
    private val extractor: AdExtractor<Any>,
    eventBus: AdActionRunner,
) : BaseAdWrapper(classNameList, eventBus), AdLoadListener {

    init {
        setAdObjectReference(WeakReference(adObject))
    }

    override fun getAdViewOverride() = null
    override fun getAdObjectOverride() = null

    override fun release() {
        super.release()
        extractor.release()
        mediatorExtraData.release()
    }

    /**
     * Reported as BID_MACHINE whatever ad object is wrapped.
     */
    override fun getAdSdk() = AdSdk.BID_MACHINE
    override fun startDataExtraction() = extractor.startDataExtraction()
    override fun getAdData() = extractor.getAdData()
    /**
     * The argument is ignored; the identifier comes from the extractor.
     */
    override fun findAdIdentifier(objectToSearch: Any?) = extractor.getAdIdentifier()
    override fun getAdContainer() = mediatorExtraData.adView as? ViewGroup
    override fun getAdUnitId(): String = mediatorExtraData.adUnitId
    override fun getCreativeId() = extractor.getCreativeId()
    override fun getDataExtractor() = extractor
    override fun getAdExtras() = extractor.getAdExtras()
    override fun getAdCreativeId() = extractor.getCreativeId()
    override fun getMediatorAdUnitId() = mediatorExtraData.mediatorAdUnitId
    override fun getMediatorSdk(): AdSdk = mediatorExtraData.mediatorSdk
    override fun getAdSize(): AdSize = mediatorExtraData.getAdSize(adFormat)
    /**
     * The data argument is ignored. Extraction runs on the weakly held ad object and is skipped
     * when that reference gives null, for example after the object has been garbage collected.
     */
    override fun onAdLoaded(data: Any?) {
        getAdObjectReference()?.let(extractor::extract)
    }
}
