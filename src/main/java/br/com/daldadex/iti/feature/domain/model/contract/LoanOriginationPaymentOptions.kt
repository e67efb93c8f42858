/*
 * Wraps the list of payment options for Gson and for Parcel transfer. The parcel stores a count
 * followed by each option written in turn through that option's own writeToParcel and
 * createFromParcel. Reading and writing must keep that layout.
 */
package br.com.daldadex.iti.feature.domain.model.contract

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class LoanOriginationPaymentOptions(
    @SerializedName("options") val options: List<LoanOriginationPaymentOption>
) : Parcelable {

    /**
     * Reads the count first, then that many options in sequence; a count of 0 gives an empty list.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().let { size ->
            ArrayList<LoanOriginationPaymentOption>(size).apply {
                for (i in 0 until size) {
                    add(LoanOriginationPaymentOption.createFromParcel(parcel))
                }
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(options.size)
        options.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LoanOriginationPaymentOptions> {
        override fun createFromParcel(parcel: Parcel): LoanOriginationPaymentOptions {
            return LoanOriginationPaymentOptions(parcel)
        }

        override fun newArray(size: Int): Array<LoanOriginationPaymentOptions?> {
            return arrayOfNulls(size)
        }
    }
}
