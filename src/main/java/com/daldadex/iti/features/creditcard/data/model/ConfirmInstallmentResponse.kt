/*
 * Response to an installment confirmation, holding the bankslip code, due date and amount as
 * strings. It is Parcelable so it can travel in a Bundle or Intent. Since every property defaults
 * to an empty string, the class also has a no-argument constructor.
 */
package com.daldadex.iti.features.creditcard.data.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.daldadex.iti.core.extensions.emptyString

data class ConfirmInstallmentResponse(
    @SerializedName("bankslip")
    val bankslipCode: String = emptyString(),
    @SerializedName("dueDate")
    val dueDate: String = emptyString(),
    @SerializedName("amount")
    val amount: String = emptyString()
) : Parcelable{
    /**
     * Reads the three strings in the same order writeToParcel writes them, and a null string in
     * the parcel makes !! throw.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(bankslipCode)
        parcel.writeString(dueDate)
        parcel.writeString(amount)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this companion by the name CREATOR to rebuild instances, and newArray hands
     * back an all-null array for the framework to fill.
     */
    companion object CREATOR : Parcelable.Creator<ConfirmInstallmentResponse> {
        override fun createFromParcel(parcel: Parcel): ConfirmInstallmentResponse {
            return ConfirmInstallmentResponse(parcel)
        }

        override fun newArray(size: Int): Array<ConfirmInstallmentResponse?> {
            return arrayOfNulls(size)
        }
    }
}
