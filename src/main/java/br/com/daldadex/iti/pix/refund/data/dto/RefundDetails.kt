/*
 * Holds the details of a refund, named by its SerializedName keys, and moves them through an
 * Android Parcel as four strings.
 */
package br.com.daldadex.iti.pix.refund.data.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RefundDetails(
    @SerializedName("endtoend_id")
    val endtoendId: String,
    @SerializedName("reason_description")
    val reasonDescription: String,
    @SerializedName("transaction_id")
    val transactionId: String,
    @SerializedName("original_amount")
    val originalAmount: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * createFromParcel reads these four strings back by position, so both lists must keep the same
     * order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(endtoendId)
        parcel.writeString(reasonDescription)
        parcel.writeString(transactionId)
        parcel.writeString(originalAmount)
    }

    companion object CREATOR : Parcelable.Creator<RefundDetails> {
        override fun createFromParcel(parcel: Parcel): RefundDetails {
            // originalAmount stays a String here, and each !! throws if a null was written for
            // that slot.
            return RefundDetails(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<RefundDetails?> {
            return arrayOfNulls(size)
        }
    }
}
