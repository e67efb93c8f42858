/*
 * Holds a transaction's value and type, read from JSON by Gson and parcelled as a double followed
 * by a nullable string, in the same order on write and read.
 */
package br.com.daldadex.iti.pix.core.data.dto

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class TransactionVO(

		@SerializedName("value")
		private val value: Double = 0.0,

		@SerializedName("type")
		private val type: String? = null

	) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeDouble(value)
        out.writeString(type)
    }

    companion object CREATOR : Parcelable.Creator<TransactionVO> {

        /**
         * Reads value then type, mirroring writeToParcel; a type written as null comes back as
         * null.
         */
        override fun createFromParcel(parcel: Parcel): TransactionVO {
            return TransactionVO(
                    value = parcel.readDouble(),
                    type = parcel.readString())
        }

        override fun newArray(size: Int): Array<TransactionVO?> {
            return arrayOfNulls(size)
        }
    }
}
