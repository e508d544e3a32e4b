/*
 * Describes one image stored in an album as a Room row in the AlbumImages table, whose id is
 * generated on insert, and makes it Parcelable so it can travel in a Bundle or Intent. A parcel
 * carries no field names, so writeToParcel and the Parcel constructor must read and write the same
 * fields in the same order and with the same types. CREATOR is the hook Android uses to rebuild
 * instances from a parcel.
 */
package com.sytavex.evraria.core.data

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "AlbumImages")
data class Image(
    @PrimaryKey(autoGenerate = true)
    val id: Int?,
    val albumId: Long,
    val originalFilePath: String,
    val originalFileName: String,
    val internalFilePath: String,
    val vaultFileName: String,
    val createdAt: String,
    val fileType: Int,
    val sizeAsByte: Long,
    val sizeAsString: String,
    val fileExtension: String,
    var isSelected: Boolean,
    val timeStamp: String
) : Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel writes them. For id, a leading 0 means null;
     * any other value means the next int is the id. For example, a parcel starting 1, 42 yields id
     * 42.
     */
    constructor(parcel: Parcel) : this(
        id = if (parcel.readInt() == 0) null else parcel.readInt(),
        albumId = parcel.readLong(),
        originalFilePath = parcel.readString().toString(),
        originalFileName = parcel.readString().toString(),
        internalFilePath = parcel.readString().toString(),
        vaultFileName = parcel.readString().toString(),
        createdAt = parcel.readString().toString(),
        fileType = parcel.readInt(),
        sizeAsByte = parcel.readLong(),
        sizeAsString = parcel.readString().toString(),
        fileExtension = parcel.readString().toString(),
        isSelected = parcel.readInt() != 0,
        timeStamp = parcel.readString().toString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A presence flag precedes the nullable id
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        parcel.writeLong(albumId)
        parcel.writeString(originalFilePath)
        parcel.writeString(originalFileName)
        parcel.writeString(internalFilePath)
        parcel.writeString(vaultFileName)
        parcel.writeString(createdAt)
        parcel.writeInt(fileType)
        parcel.writeLong(sizeAsByte)
        parcel.writeString(sizeAsString)
        parcel.writeString(fileExtension)
        // The boolean is written as 1 or 0, which the != 0 check on read turns back into true or
        // false.
        parcel.writeInt(if (isSelected) 1 else 0)
        parcel.writeString(timeStamp)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR because the Parcelable machinery looks for a static field of
     * that name. newArray returns an array filled with nulls, sized for typed-array unparceling.
     */
    companion object CREATOR : Parcelable.Creator<Image> {
        override fun createFromParcel(parcel: Parcel): Image {
            return Image(parcel)
        }

        override fun newArray(size: Int): Array<Image?> {
            return arrayOfNulls(size)
        }
    }
}
