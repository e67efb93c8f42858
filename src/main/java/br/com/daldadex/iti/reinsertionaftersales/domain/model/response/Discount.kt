/*
 * Holds a discount and parcels it by hand as a string, then a nullable double. Current writes and
 * reads these fields inline, so changing their order here changes its parcel format too.
 */
package br.com.daldadex.iti.reinsertionaftersales.domain.model.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * A discount granted on the current installment.
 */
data class Discount(
    @SerializedName("description") val description: String?,
    @SerializedName("value") val value: Double?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(description)
        parcel.writeValue(value)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Discount> {
        override fun createFromParcel(parcel: Parcel): Discount = Discount(parcel.readString(), parcel.readNullableDouble())

        override fun newArray(size: Int): Array<Discount?> = arrayOfNulls(size)
    }
}
