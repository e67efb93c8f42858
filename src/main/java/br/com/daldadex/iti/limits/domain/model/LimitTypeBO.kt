/*
 * Wraps the server's limit type string so it can travel in a Parcel as one string. The nested
 * Creator, exposed as CREATOR, reads it back.
 */
package br.com.daldadex.iti.limits.domain.model

import android.os.Parcel
import android.os.Parcelable

/**
 * The server's limit type (LimitDTO's limit_type) of one adjustable limit.
 */
data class LimitTypeBO(val value: String) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(value)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<LimitTypeBO> {
        /**
         * `value` is non-nullable, so `writeToParcel` never writes null and the `!!` has a string
         * to read.
         */
        override fun createFromParcel(parcel: Parcel): LimitTypeBO = LimitTypeBO(parcel.readString()!!)

        override fun newArray(size: Int): Array<LimitTypeBO?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LimitTypeBO> = Creator()
    }
}
