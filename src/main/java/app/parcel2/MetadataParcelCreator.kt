/*
 * Restores many unrelated Parcelable types through one creator class, with the integer passed at
 * construction choosing the concrete class. Codes 0 to 22 each name one type, and any other
 * integer, including negatives, falls to RewardJoinData. newArray and createFromParcel branch on
 * the same codes, so both methods must keep matching mappings. Most branches hand the parcel to
 * the type's own parcel constructor. Others read fields inline, and those reads must follow
 * exactly the order in which the fields were written.
 */
package app.parcel2

import Z.RestrictionModeCodec

import android.graphics.Bitmap
import android.graphics.Rect
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils

import androidx.media3.extractor.metadata.icy.IcyHeaders
import androidx.media3.extractor.metadata.icy.IcyInfo
import androidx.media3.extractor.metadata.id3.ApicFrame
import androidx.media3.extractor.metadata.id3.BinaryFrame
import androidx.media3.extractor.metadata.id3.ChapterFrame
import androidx.media3.extractor.metadata.id3.ChapterTocFrame
import androidx.media3.extractor.metadata.id3.CommentFrame
import androidx.media3.extractor.metadata.id3.GeobFrame
import androidx.media3.extractor.metadata.id3.InternalFrame
import androidx.media3.extractor.metadata.id3.MlltFrame
import androidx.media3.extractor.metadata.id3.PrivFrame
import androidx.media3.extractor.metadata.id3.TextInformationFrame
import androidx.media3.extractor.metadata.id3.UrlLinkFrame
import androidx.media3.extractor.metadata.mp4.MotionPhotoMetadata
import androidx.media3.extractor.metadata.mp4.SmtaMetadataEntry
import androidx.media3.extractor.metadata.scte35.PrivateCommand
import androidx.media3.extractor.metadata.scte35.SpliceInsertCommand
import androidx.media3.extractor.metadata.scte35.SpliceNullCommand
import androidx.media3.extractor.metadata.scte35.SpliceScheduleCommand
import androidx.media3.extractor.metadata.scte35.TimeSignalCommand
import androidx.media3.extractor.metadata.vorbis.VorbisComment

import com.canhub.cropper.CropImage.ActivityResult
import com.canhub.cropper.CropImageOptions
import com.jallania.applockpro.features.reward.ui.join.model.RewardJoinData

import com.google.common.collect.ImmutableList

import m6.n_2
import m6.o_2
import m6.p_2
import m6.v_2

class MetadataParcelCreator(
    val type: Int
) : Parcelable.Creator<@JvmSuppressWildcards Any> {

    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<Any?> {
        // Each branch makes an array whose runtime element type is the concrete class, and the
        // cast only widens the static type. Storing an object of another class into the result
        // would still throw ArrayStoreException.
        return when (type) {
            0 -> arrayOfNulls<IcyHeaders?>(size)
            1 -> arrayOfNulls<IcyInfo?>(size)
            2 -> arrayOfNulls<ApicFrame?>(size)
            3 -> arrayOfNulls<BinaryFrame?>(size)
            4 -> arrayOfNulls<ChapterFrame?>(size)
            5 -> arrayOfNulls<ChapterTocFrame?>(size)
            6 -> arrayOfNulls<CommentFrame?>(size)
            7 -> arrayOfNulls<GeobFrame?>(size)
            8 -> arrayOfNulls<InternalFrame?>(size)
            9 -> arrayOfNulls<MlltFrame?>(size)
            10 -> arrayOfNulls<PrivFrame?>(size)
            11 -> arrayOfNulls<TextInformationFrame?>(size)
            12 -> arrayOfNulls<UrlLinkFrame?>(size)
            13 -> arrayOfNulls<MotionPhotoMetadata?>(size)
            14 -> arrayOfNulls<SmtaMetadataEntry?>(size)
            15 -> arrayOfNulls<ActivityResult?>(size)
            16 -> arrayOfNulls<CropImageOptions?>(size)
            17 -> arrayOfNulls<PrivateCommand?>(size)
            18 -> arrayOfNulls<SpliceInsertCommand?>(size)
            19 -> arrayOfNulls<SpliceNullCommand?>(size)
            20 -> arrayOfNulls<SpliceScheduleCommand?>(size)
            21 -> arrayOfNulls<TimeSignalCommand?>(size)
            22 -> arrayOfNulls<VorbisComment?>(size)
            else -> arrayOfNulls<RewardJoinData?>(size)
        } as Array<Any?>
    }

    override fun createFromParcel(source: Parcel): @JvmSuppressWildcards Any {
        return when (type) {
            0 -> IcyHeaders(source)
            1 -> IcyInfo(source)
            2 -> ApicFrame(source)
            3 -> BinaryFrame(source)
            4 -> ChapterFrame(source)
            5 -> ChapterTocFrame(source)
            6 -> CommentFrame(source)
            7 -> GeobFrame(source)
            8 -> InternalFrame(source)
            9 -> MlltFrame(source)
            10 -> PrivFrame(source)
            // The first string must be non-null or the !! throws, while the second may be null.
            // The string array must also be present, and its elements are copied into an immutable
            // list.
            11 -> TextInformationFrame(
                source.readString()!!,
                source.readString(),
                ImmutableList.copyOf(source.createStringArray()!!)
            )

            12 -> UrlLinkFrame(source)
            13 -> MotionPhotoMetadata(source)
            14 -> SmtaMetadataEntry(source)
            // Reads, in this fixed order: two Uris, a serialized exception that may be null, a
            // float array that must not be null, two Rects, and two ints.
            15 -> ActivityResult(
                source.readParcelable(Uri::class.java.classLoader),
                source.readParcelable(Uri::class.java.classLoader),
                source.readSerializable() as java.lang.Exception?,
                source.createFloatArray()!!,
                source.readParcelable(Rect::class.java.classLoader),
                source.readParcelable(Rect::class.java.classLoader),
                source.readInt(),
                source.readInt()
            )

            // Starts from a default instance and overwrites its fields one by one in written
            // order. Booleans travel as bytes, where any non-zero value means true, so a byte of 2
            // reads as true.
            16 -> CropImageOptions(0).apply {
                c = source.readByte() != 0.toByte()
                b = source.readByte() != 0.toByte()
                // Enum fields travel as ordinals that index into values(). An ordinal outside that
                // range throws ArrayIndexOutOfBoundsException.
                d = o_2.values()[source.readInt()]
                e = n_2.values()[source.readInt()]
                f = source.readFloat()
                g = source.readFloat()
                h = source.readFloat()
                i = p_2.values()[source.readInt()]
                j = v_2.values()[source.readInt()]

                k = source.readByte() != 0.toByte()
                l = source.readByte() != 0.toByte()
                m = source.readByte() != 0.toByte()
                n = source.readByte() != 0.toByte()
                o = source.readByte() != 0.toByte()
                p = source.readInt()

                q = source.readFloat()
                r = source.readByte() != 0.toByte()
                s = source.readInt()
                t = source.readInt()
                u = source.readFloat()
                v = source.readInt()
                w = source.readFloat()
                x = source.readFloat()
                y = source.readFloat()
                z = source.readInt()
                A = source.readInt()
                B = source.readFloat()
                C = source.readInt()
                D = source.readInt()
                E = source.readInt()
                F = source.readInt()
                G = source.readInt()
                H = source.readInt()
                I = source.readInt()
                J = source.readInt()

                // Reads through the platform CharSequence creator, which also restores spans
                // written with TextUtils.writeToParcel.
                K = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(source)
                L = source.readInt()
                M = source.readParcelable(Uri::class.java.classLoader)
                // The compress format travels as its enum name. A null string fails at !!, and an
                // unknown name makes valueOf throw IllegalArgumentException.
                N = Bitmap.CompressFormat.valueOf(source.readString()!!)

                O = source.readInt()
                P = source.readInt()
                Q = source.readInt()
                // The int read here indexes the array returned for argument 5, in the same way as
                // the other ordinal-coded fields.
                c0 = RestrictionModeCodec.values(5)[source.readInt()]
                R = source.readByte() != 0.toByte()

                S = source.readParcelable(Rect::class.java.classLoader)
                T = source.readInt()

                U = source.readByte() != 0.toByte()
                V = source.readByte() != 0.toByte()
                W = source.readByte() != 0.toByte()

                X = source.readInt()
                Y = source.readByte() != 0.toByte()
                Z_3 = source.readByte() != 0.toByte()
                a0 = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(source)
                b0 = source.readInt()
            }

            17 -> PrivateCommand(source)
            18 -> SpliceInsertCommand(source)
            // No fields are read here, so the parcel position does not move.
            19 -> SpliceNullCommand()
            20 -> SpliceScheduleCommand(source)
            // Two longs are read in order and passed straight to the constructor.
            21 -> TimeSignalCommand(source.readLong(), source.readLong())
            22 -> VorbisComment(source)
            else -> RewardJoinData(source.readString(), source.readString())
        }
    }
}
