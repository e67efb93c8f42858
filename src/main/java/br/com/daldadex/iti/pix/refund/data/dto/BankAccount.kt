/*
 * A bank account that Gson reads from JSON through the SerializedName keys, and that is passed
 * between screens as a Parcelable written by hand.
 */
package br.com.daldadex.iti.pix.refund.data.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BankAccount(
    @SerializedName("ispb")
    val ispb: String,
    @SerializedName("type")
    val type: String?,
    @SerializedName("branch")
    val branch: String,
    @SerializedName("account_number")
    val accountNumber: String,
    @SerializedName("check_digit")
    val checkDigit: String
) : Parcelable {
    override fun describeContents() = 0

    /**
     * The fields are written in a fixed order that createFromParcel reads back in the same order;
     * changing one side alone shifts every later field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(ispb)
        parcel.writeString(type)
        parcel.writeString(branch)
        parcel.writeString(accountNumber)
        parcel.writeString(checkDigit)
    }

    companion object CREATOR : Parcelable.Creator<BankAccount> {
        /**
         * Only type may come back null; every other read asserts non-null.
         */
        override fun createFromParcel(parcel: Parcel) = BankAccount(
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!
        )

        override fun newArray(size: Int) = arrayOfNulls<BankAccount>(size)
    }
}
