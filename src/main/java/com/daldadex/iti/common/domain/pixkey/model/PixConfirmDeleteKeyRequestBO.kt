/*
 * Carries a key and an all flag for confirming a key deletion, mapped to the JSON names key and
 * all and parcelable for passing between Android components.
 */
package com.daldadex.iti.common.domain.pixkey.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class PixConfirmDeleteKeyRequestBO(@SerializedName("key") private val key: String, @SerializedName("all") private val all: Boolean) : Parcelable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PixConfirmDeleteKeyRequestBO) return false

        if (key != other.key) return false
        if (all != other.all) return false

        return true
    }

    override fun hashCode(): Int {
        var result = key.hashCode()
        // True adds 1 and false adds 0 to 31 times the key's hash.
        result = 31 * result + (if (all) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "PixConfirmDeleteKeyRequestBO(key=$key, all=$all)"
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The boolean is written as an int, 1 for true and 0 for false, and must follow the string so
     * that createFromParcel reads them in the same order.
     */
    override fun writeToParcel(dest: Parcel, flag: Int) {
        dest.writeString(key)
        dest.writeInt(if (all) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<PixConfirmDeleteKeyRequestBO> {
        /**
         * The string read is asserted non-null because key is non-nullable, so a parcel that was
         * not written in this layout throws instead of producing a null key.
         */
        override fun createFromParcel(parcel: Parcel): PixConfirmDeleteKeyRequestBO {
            return PixConfirmDeleteKeyRequestBO(
                    parcel.readString()!!,
                    parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<PixConfirmDeleteKeyRequestBO?> {
            return arrayOfNulls(size)
        }
    }
}
