/*
 * Models the enable response, which Gson reads from the JSON keys in the annotations. It
 * implements Parcelable by hand, which lets it be put in a Bundle or Intent.
 */
package br.com.daldadex.iti.creditcard.features.automaticdebit.remote.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AutomaticDebitResponse(
    @SerializedName("statementInOverDue") val isStatementInOverDue: Boolean,
    @SerializedName("statementDueDayIsToday") val isStatementDueDayIsToday: Boolean,
    @SerializedName("activeFrom") val activeFrom: String,
    @SerializedName("status") val status: String,
    @SerializedName("totalDueAmount") val totalDueAmount: Double,
    @SerializedName("currentBalance") val currentBalance: Double,
    @SerializedName("minimumPayableBalance") val minimumPayableBalance: Double,
    @SerializedName("minimumPayment") val minimumPayment: Double
) : Parcelable {

    /**
     * Writes the fields in declaration order, with booleans stored as 1 or 0. createFromParcel
     * must read them back in exactly this order and with these types, or values land in the wrong
     * fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (isStatementInOverDue) 1 else 0)
        parcel.writeInt(if (isStatementDueDayIsToday) 1 else 0)
        parcel.writeString(activeFrom)
        parcel.writeString(status)
        parcel.writeDouble(totalDueAmount)
        parcel.writeDouble(currentBalance)
        parcel.writeDouble(minimumPayableBalance)
        parcel.writeDouble(minimumPayment)
    }

    /**
     * Returns 0 because none of the fields holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AutomaticDebitResponse> {
        override fun createFromParcel(parcel: Parcel): AutomaticDebitResponse {
            // Reads in the same order as the write. A nonzero int becomes true, so a stored 1
            // gives true and 0 gives false. writeToParcel only writes non-null strings, so the !!
            // on the two string reads holds for parcels it produced.
            return AutomaticDebitResponse(
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble()
            )
        }

        override fun newArray(size: Int): Array<AutomaticDebitResponse?> {
            return arrayOfNulls(size)
        }
    }
}
