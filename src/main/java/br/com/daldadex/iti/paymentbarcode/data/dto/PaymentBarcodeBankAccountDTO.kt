/*
 * Bank account data read from JSON and passed between Android components as a Parcelable, written
 * and read as seven strings in declaration order.
 */
package br.com.daldadex.iti.paymentbarcode.data.dto

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PaymentBarcodeBankAccountDTO(
    @SerializedName("bank")
    val bankNumber: String = "",
    @SerializedName("bank_name")
    val bankName: String? = null,
    @SerializedName("branch")
    val agency: String = "",
    @SerializedName("account_number")
    val accountNumber: String = "",
    @SerializedName("check_digit")
    val accountDigit: String = "",
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("account_type")
    val accountType: String? = null
) : Parcelable {

    /**
     * The write order must match the read order in createFromParcel, so adding or reordering a
     * field means changing both.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(bankNumber)
        parcel.writeString(bankName)
        parcel.writeString(agency)
        parcel.writeString(accountNumber)
        parcel.writeString(accountDigit)
        parcel.writeString(type)
        parcel.writeString(accountType)
    }

    /**
     * Returns 0 because only strings are written, with no file descriptors.
     */
    override fun describeContents(): Int = 0

    /**
     * Named CREATOR so the companion is exposed as the static CREATOR field that Android looks up
     * to rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<PaymentBarcodeBankAccountDTO> {
        /**
         * Reads the seven strings by position; bankNumber, agency, accountNumber and accountDigit
         * are forced non-null with !!, so a null written in any of those slots throws here.
         */
        override fun createFromParcel(parcel: Parcel): PaymentBarcodeBankAccountDTO {
            return PaymentBarcodeBankAccountDTO(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PaymentBarcodeBankAccountDTO?> {
            return arrayOfNulls(size)
        }
    }
}
