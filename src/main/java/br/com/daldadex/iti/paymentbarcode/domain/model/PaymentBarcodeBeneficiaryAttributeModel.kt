/*
 * Holds one labelled beneficiary attribute (numeric id, label, value) and makes it Parcelable by
 * hand. writeToParcel and createFromParcel must use the same order: id as an int, then label, then
 * value as strings.
 */
package br.com.daldadex.iti.paymentbarcode.domain.model

import android.os.Parcel
import android.os.Parcelable

data class PaymentBarcodeBeneficiaryAttributeModel(
    val id: Int,
    val label: String,
    val value: String,
) : Parcelable {
    /**
     * Returning 0 declares that the parcel carries no file descriptors.
     */
    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<PaymentBarcodeBeneficiaryAttributeModel> {
        override fun createFromParcel(parcel: Parcel): PaymentBarcodeBeneficiaryAttributeModel {
            return PaymentBarcodeBeneficiaryAttributeModel(
                id = parcel.readInt(),
                label = parcel.readString()!!,
                value = parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<PaymentBarcodeBeneficiaryAttributeModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(label)
        parcel.writeString(value)
    }

}
