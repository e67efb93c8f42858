/*
 * Holds an amount and a limit, both nullable Doubles, read from JSON and passed between Android
 * components as a Parcelable.
 */
package br.com.daldadex.iti.pix.core.domain.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ConfirmationWithdrawOrChange(
    @SerializedName("amount") val amount: Double? = null,
    @SerializedName("limit") val limit: Double? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeValue and readValue keep nulls. amount is written and read first, and limit second.
        parcel.writeValue(amount)
        parcel.writeValue(limit)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ConfirmationWithdrawOrChange> {
        override fun createFromParcel(parcel: Parcel) = ConfirmationWithdrawOrChange(
            parcel.readValue(Double::class.java.classLoader) as Double?,
            parcel.readValue(Double::class.java.classLoader) as Double?
        )

        override fun newArray(size: Int): Array<ConfirmationWithdrawOrChange?> = arrayOfNulls(size)
    }
}
