/*
 * The holder of a refund account, with its bank account nested, read by Gson and parcelled by
 * hand.
 */
package br.com.daldadex.iti.pix.refund.data.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Holder(
    @SerializedName("bank_account")
    val bankAccount: BankAccount,
    @SerializedName("name")
    val name: String,
    @SerializedName("document_number")
    val documentNumber: String
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The account is written inline, not as a nested Parcelable, so createFromParcel must read
        // it first through BankAccount.CREATOR, before the name and document number.
        bankAccount.writeToParcel(parcel, flags)
        parcel.writeString(name)
        parcel.writeString(documentNumber)
    }

    companion object CREATOR : Parcelable.Creator<Holder> {
        override fun createFromParcel(parcel: Parcel) = Holder(
            BankAccount.CREATOR.createFromParcel(parcel),
            parcel.readString()!!,
            parcel.readString()!!
        )

        override fun newArray(size: Int) = arrayOfNulls<Holder>(size)
    }
}
