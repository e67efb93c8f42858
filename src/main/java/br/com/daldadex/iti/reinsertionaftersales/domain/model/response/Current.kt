/*
 * Holds the current installment and parcels it by hand: two strings, a nullable double, then the
 * discount. The discount is preceded by a flag, 0 for none and 1 for present. Its own fields are
 * then written inline by Discount.writeToParcel and read back by Discount.createFromParcel, so
 * Discount's field order is part of this format.
 */
package br.com.daldadex.iti.reinsertionaftersales.domain.model.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The current installment of an agreement, as the agreement details answer it.
 */
data class Current(
    @SerializedName("installment_description") val installmentDescription: String?,
    @SerializedName("wallet_name") val walletName: String?,
    @SerializedName("value") val value: Double?,
    @SerializedName("discount") val discount: Discount?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(installmentDescription)
        parcel.writeString(walletName)
        parcel.writeValue(value)
        // With no discount the parcel ends after the flag 0, for example description, wallet name,
        // value, 0.
        if (discount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            discount.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Current> {
        override fun createFromParcel(parcel: Parcel): Current = Current(
            parcel.readString(),
            parcel.readString(),
            parcel.readNullableDouble(),
            if (parcel.readInt() == 0) null else Discount.createFromParcel(parcel)
        )

        override fun newArray(size: Int): Array<Current?> = arrayOfNulls(size)
    }
}
