/*
 * Rebuilds objects from a Parcel for a set of Parcelable types, one creator per type chosen by the
 * integer kind. createFromParcel dispatches on kind; many branches hand the parcel to the type's
 * own Parcel constructor, while others read fields here in the order they were written. newArray
 * uses the same numbering, so both methods must change together when a kind is added or
 * renumbered. Any kind outside 0 to 28 is read and arrayed as Image.
 */
package app.parcel

import android.content.Intent
import android.content.IntentSender
import android.media.MediaDescription
import android.net.Uri
import android.os.BadParcelableException
import android.os.IInterface
import android.os.Parcel
import android.os.Parcelable
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaDescriptionCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.RatingCompat
import android.support.v4.os.ResultReceiver

import androidx.activity.result.ActivityResult
import androidx.activity.result.IntentSenderRequest
import androidx.media3.extractor.metadata.dvbsi.AppInfoTable
import androidx.media3.extractor.metadata.emsg.EventMessage
import androidx.media3.extractor.metadata.flac.PictureFrame
import androidx.versionedparcelable.ParcelImpl

import coil.memory.MemoryCache

import collect.ListFactory

import com.sytavex.evraria.core.data.Image
import com.github.mikephil.charting.data.Entry
import com.google.android.exoplayer2.metadata.id3.PrivFrame
import com.google.android.exoplayer2.metadata.id3.TextInformationFrame
import com.google.android.exoplayer2.metadata.id3.UrlLinkFrame
import com.google.android.exoplayer2.metadata.mp4.MdtaMetadataEntry
import com.google.android.exoplayer2.metadata.mp4.MotionPhotoMetadata
import com.google.android.exoplayer2.metadata.mp4.SmtaMetadataEntry
import com.google.android.exoplayer2.metadata.scte35.PrivateCommand
import com.google.android.exoplayer2.metadata.scte35.SpliceInsertCommand
import com.google.android.exoplayer2.metadata.scte35.SpliceNullCommand
import com.google.android.exoplayer2.metadata.scte35.SpliceScheduleCommand
import com.google.android.exoplayer2.metadata.scte35.TimeSignalCommand
import com.google.android.exoplayer2.metadata.vorbis.VorbisComment
import com.google.android.exoplayer2.offline.DownloadRequest
import com.google.android.exoplayer2.offline.StreamKey
import com.google.android.exoplayer2.scheduler.Requirements

import resultreceiver.ResultReceiverBinder
import resultreceiver.ResultReceiverProxy

/** Shared creator for several parcelable types; [kind] selects the type that is read. */
class ParcelCreator(val kind: Int) : Parcelable.Creator<Any?> {
    /**
     * Reads are positional: each branch must consume exactly what its writer put in, in order, or
     * every later field shifts. Each !! throws NullPointerException if the parcel held null there.
     */
    override fun createFromParcel(source: Parcel): Any? {
        return when (kind) {
            0 -> PrivFrame(source)
            // The id and the string array must be non-null; the middle string may be null.
            1 -> TextInformationFrame(
                source.readString()!!,
                source.readString(),
                ListFactory.fromArray(source.createStringArray()!!)
            )
            2 -> UrlLinkFrame(source)
            3 -> MdtaMetadataEntry(source)
            4 -> MotionPhotoMetadata(source)
            5 -> SmtaMetadataEntry(source)
            // Reads the key string, then an int count, then that many key/value string pairs into
            // an insertion-ordered map; a count of 2 consumes four more strings, and 0 leaves the
            // map empty.
            6 -> MemoryCache.Key(source.readString()!!,
                LinkedHashMap<String, String>().apply {
                    repeat(source.readInt()) { put(source.readString()!!, source.readString()!!) }
                }
            )
            7 -> PrivateCommand(source)
            8 -> SpliceInsertCommand(source)
            // Consumes nothing from the parcel.
            9 -> SpliceNullCommand()
            10 -> SpliceScheduleCommand(source)
            11 -> TimeSignalCommand(source.readLong(), source.readLong())
            12 -> VorbisComment(source)
            // After the two floats, an int of exactly 1 means a parcelable data object follows;
            // any other value reads nothing more and leaves mData unset.
            13 -> Entry().apply {
                x = source.readFloat()
                y = source.readFloat()
                if (source.readInt() == 1) mData = source.readParcelable(Any::class.java.classLoader)
            }
            14 -> DownloadRequest(source)
            15 -> StreamKey(source)
            16 -> Requirements(source.readInt())
            17 -> MediaBrowserCompat.MediaItem(source)
            // The framework MediaDescription is read first and converted; if it comes back null
            // the branch returns null.
            18 -> {
                var compat: MediaDescriptionCompat? = null
                val description = MediaDescription.CREATOR.createFromParcel(source)
                if (description != null) {
                    val mediaId = android.support.v4.media.a_2.g(description)
                    val title = android.support.v4.media.a_2.i(description)
                    val subtitle = android.support.v4.media.a_2.h(description)
                    val descriptionText = android.support.v4.media.a_2.c(description)
                    val iconBitmap = android.support.v4.media.a_2.e(description)
                    val iconUri = android.support.v4.media.a_2.f(description)
                    var extras = android.support.v4.media.a_2.d(description)
                    if (extras != null) {
                        // The class loader is set before the bundle is touched, so unparcelling
                        // its contents resolves classes through it.
                        extras.classLoader = android.support.v4.media.session.b_2::class.java.classLoader
                        // Drops extras that cannot be unparcelled
                        try {
                            // isEmpty forces the bundle to unparcel; a BadParcelableException here
                            // drops the extras instead of failing the whole read.
                            extras.isEmpty()
                        } catch (e: BadParcelableException) {
                            extras = null
                        }
                    }
                    val mediaUri: Uri? = extras?.getParcelable<Uri>("android.support.v4.media.description.MEDIA_URI")
                    if (mediaUri != null) {
                        // If extras held only the URI and the null-bundle flag (size 2, both
                        // keys), they become null; otherwise both keys are removed and any other
                        // entries stay.
                        if (extras!!.containsKey("android.support.v4.media.description.NULL_BUNDLE_FLAG")
                            && extras.size() == 2
                        ) {
                            extras = null
                        } else {
                            extras.remove("android.support.v4.media.description.MEDIA_URI")
                            extras.remove("android.support.v4.media.description.NULL_BUNDLE_FLAG")
                        }
                    }
                    // The description's own URI is used only when extras carried none.
                    val uri = mediaUri ?: android.support.v4.media.b_2.a(description)
                    compat = MediaDescriptionCompat(
                        mediaId, title, subtitle, descriptionText,
                        iconBitmap, iconUri, extras, uri
                    )
                    compat.mDescriptionFwk = description
                }
                compat
            }
            19 -> MediaMetadataCompat(source)
            20 -> RatingCompat(source.readInt(), source.readFloat())
            21 -> {
                val receiver = ResultReceiver()
                // A null binder leaves mReceiver null. A binder whose local interface is a
                // ResultReceiverBinder, as within the same process, is used directly; any other
                // binder is wrapped in a ResultReceiverProxy.
                val binder = source.readStrongBinder()
                var remote: ResultReceiverBinder? = null
                if (binder != null) {
                    val local: IInterface? = binder.queryLocalInterface(ResultReceiverBinder.DESCRIPTOR)
                    if (local is ResultReceiverBinder) {
                        remote = local
                    } else {
                        val proxy = ResultReceiverProxy()
                        remote = proxy
                        proxy.remote = binder
                    }
                }
                receiver.mReceiver = remote
                receiver
            }
            22 -> {
                // The result code comes first, then an int flag: nonzero means an Intent follows,
                // 0 leaves data null.
                val resultCode = source.readInt()
                var data: Intent? = null
                if (source.readInt() != 0) {
                    data = Intent.CREATOR.createFromParcel(source)
                }
                ActivityResult(resultCode, data)
            }
            // The IntentSender must be present; the Intent may be null, and the two ints are read
            // in written order.
            23 -> IntentSenderRequest(
                source.readParcelable<IntentSender?>(IntentSender::class.java.classLoader)!!,
                source.readParcelable<Intent?>(Intent::class.java.classLoader),
                source.readInt(),
                source.readInt()
            )
            24 -> {
                // The url is read before the int even though the constructor takes the int first;
                // swapping these reads would misread both fields.
                val url = source.readString()!!
                AppInfoTable(source.readInt(), url)
            }
            25 -> EventMessage(source)
            26 -> PictureFrame(source)
            27 -> androidx.media3.extractor.metadata.flac.VorbisComment(source)
            // Every other kind, negatives included, falls to Image, whose first int is a presence
            // flag for the nullable int after it and whose boolean is stored as an int, nonzero
            // meaning true.
            28 -> ParcelImpl(source)
            else -> Image(
                if (source.readInt() != 0) source.readInt() else null,
                source.readLong(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readInt(),
                source.readLong(),
                source.readString(),
                source.readString(),
                source.readInt() != 0,
                source.readString()
            )
        }

    }

    /**
     * Each kind must give the same type as in createFromParcel; an out-of-range kind gives an
     * Image array, matching that fallback.
     */
    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<Any?> {
        return when (kind) {
            0 -> arrayOfNulls<PrivFrame>(size)
            1 -> arrayOfNulls<TextInformationFrame>(size)
            2 -> arrayOfNulls<UrlLinkFrame>(size)
            3 -> arrayOfNulls<MdtaMetadataEntry>(size)
            4 -> arrayOfNulls<MotionPhotoMetadata>(size)
            5 -> arrayOfNulls<SmtaMetadataEntry>(size)
            6 -> arrayOfNulls<MemoryCache.Key>(size)
            7 -> arrayOfNulls<PrivateCommand>(size)
            8 -> arrayOfNulls<SpliceInsertCommand>(size)
            9 -> arrayOfNulls<SpliceNullCommand>(size)
            10 -> arrayOfNulls<SpliceScheduleCommand>(size)
            11 -> arrayOfNulls<TimeSignalCommand>(size)
            12 -> arrayOfNulls<VorbisComment>(size)
            13 -> arrayOfNulls<Entry>(size)
            14 -> arrayOfNulls<DownloadRequest>(size)
            15 -> arrayOfNulls<StreamKey>(size)
            16 -> arrayOfNulls<Requirements>(size)
            17 -> arrayOfNulls<MediaBrowserCompat.MediaItem>(size)
            18 -> arrayOfNulls<MediaDescriptionCompat>(size)
            19 -> arrayOfNulls<MediaMetadataCompat>(size)
            20 -> arrayOfNulls<RatingCompat>(size)
            21 -> arrayOfNulls<ResultReceiver>(size)
            22 -> arrayOfNulls<ActivityResult>(size)
            23 -> arrayOfNulls<IntentSenderRequest>(size)
            24 -> arrayOfNulls<AppInfoTable>(size)
            25 -> arrayOfNulls<EventMessage>(size)
            26 -> arrayOfNulls<PictureFrame>(size)
            27 -> arrayOfNulls<androidx.media3.extractor.metadata.flac.VorbisComment>(size)
            28 -> arrayOfNulls<ParcelImpl>(size)
            else -> arrayOfNulls<Image>(size)
        } as Array<Any?>

    }
}
