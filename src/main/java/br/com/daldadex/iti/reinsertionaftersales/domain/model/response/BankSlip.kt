/*
 * Holds a bank slip and writes it to a Parcel by hand. writeToParcel and createFromParcel must
 * keep the same field order: two strings, two nullable doubles and a string. The doubles go
 * through writeValue so null can be written, and they are read back with readNullableDouble.
 */
package br.com.daldadex.iti.reinsertionaftersales.domain.model.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * A bank slip of an agreement installment.
 */
data class BankSlip(
    @SerializedName("digitable_line") val digitalLine: String?,
    @SerializedName("due_date") val dueDate: String?,
    @SerializedName("value") val value: Double?,
    @SerializedName("installment_value") val installmentValue: Double?,
    @SerializedName("wallet_name") val walletName: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(digitalLine)
        parcel.writeString(dueDate)
        parcel.writeValue(value)
        parcel.writeValue(installmentValue)
        parcel.writeString(walletName)
    }

    override fun describeContents(): Int = 0

    /**
     * Named CREATOR so the framework finds the static CREATOR field it needs to rebuild the
     * object.
     */
    companion object CREATOR : Parcelable.Creator<BankSlip> {
        override fun createFromParcel(parcel: Parcel): BankSlip = BankSlip(
            parcel.readString(), parcel.readString(), parcel.readNullableDouble(), parcel.readNullableDouble(), parcel.readString()
        )

        override fun newArray(size: Int): Array<BankSlip?> = arrayOfNulls(size)
    }
}
