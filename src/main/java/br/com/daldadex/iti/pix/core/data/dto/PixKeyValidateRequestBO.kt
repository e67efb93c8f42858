/*
 * Wraps the single key string sent to validate a Pix key. Gson maps it to the JSON name "key", and
 * Android passes it between components as a Parcelable. equals, hashCode, toString and the parcel
 * contents all derive from that one string.
 */
package br.com.daldadex.iti.pix.core.data.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class PixKeyValidateRequestBO(
    @SerializedName("key")
    private val key: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PixKeyValidateRequestBO) return false

        if (key != other.key) return false

        return true
    }

    override fun hashCode(): Int {
        return key.hashCode()
    }

    override fun toString(): String {
        return "PixKeyValidateRequestBO(key=$key)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // This one string is the whole parcel format, and createBo reads it back.
        parcel.writeString(key)
    }

    class Creator : Parcelable.Creator<PixKeyValidateRequestBO> {
        override fun createFromParcel(parcel: Parcel): PixKeyValidateRequestBO {
            return createBo(parcel)
        }

        override fun newArray(size: Int): Array<PixKeyValidateRequestBO?> {
            return newBoArray(size)
        }

        fun newBoArray(size: Int): Array<PixKeyValidateRequestBO?> {
            return arrayOfNulls(size)
        }

        fun createBo(parcel: Parcel): PixKeyValidateRequestBO {
            // The cast throws if the parcel yields null for the key.
            return PixKeyValidateRequestBO(parcel.readString() as String)
        }
    }

    companion object {
        /**
         * Exposed as a static field so Android's Parcelable mechanism can find it by name.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<PixKeyValidateRequestBO> = Creator()
    }
}
