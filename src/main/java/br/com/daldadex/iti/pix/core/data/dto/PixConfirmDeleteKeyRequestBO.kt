/*
 * Holds a key and an all flag for a delete-key confirmation request. It is sent as JSON through
 * Gson and passed as a Parcel with the key first and the flag second.
 */
package br.com.daldadex.iti.pix.core.data.dto

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PixConfirmDeleteKeyRequestBO(
    @SerializedName("key")
    val key: String,
    @SerializedName("all")
    val all : Boolean
    
) : Parcelable {
    /**
     * The non-null assertion holds because key is non-null whenever it is written. Any nonzero int
     * is read back as true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        parcel.writeInt(if (all) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PixConfirmDeleteKeyRequestBO> {
        override fun createFromParcel(parcel: Parcel): PixConfirmDeleteKeyRequestBO {
            return PixConfirmDeleteKeyRequestBO(parcel)
        }

        override fun newArray(size: Int): Array<PixConfirmDeleteKeyRequestBO?> {
            return arrayOfNulls(size)
        }
    }
}
