/*
 * Models one agreement installment, parsed by Gson from JSON and carried across Android components
 * as a Parcelable. writeToParcel and CREATOR must stay in lockstep: number first, then the nested
 * amount, then due date, pay day and status as strings.
 */
package br.com.daldadex.iti.reinsertionaftersales.domain.model.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class AgreementInstallment(
    @SerializedName("number") val number: Int,
    @SerializedName("installment_amount") val installmentAmount: InstallmentAmount,
    @SerializedName("due_date") val dueDate: String,
    @SerializedName("pay_day") val payDay: String?,
    @SerializedName("status") val status: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(number)
        installmentAmount.writeToParcel(parcel, flags)
        parcel.writeString(dueDate)
        // payDay may be null, since Parcel.writeString accepts null and readString returns it as
        // null.
        parcel.writeString(payDay)
        parcel.writeString(status)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AgreementInstallment> = object : Parcelable.Creator<AgreementInstallment> {
            override fun createFromParcel(parcel: Parcel): AgreementInstallment {
                // Reads in write order; the !! on due date and status throws NullPointerException
                // if a null was stored there, while pay day keeps its null.
                return AgreementInstallment(
                        parcel.readInt(), InstallmentAmount
                        .CREATOR.createFromParcel(parcel), parcel.readString()!!, parcel.readString(), parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<AgreementInstallment?> {
                return arrayOfNulls(size)
            }
        }
    }
}
