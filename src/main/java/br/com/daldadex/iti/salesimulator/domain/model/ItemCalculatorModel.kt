/*
 * Holds an icon string and an item label, both empty by default, and parcels them as two strings
 * in that order.
 */
package br.com.daldadex.iti.salesimulator.domain.model

import android.os.Parcel
import android.os.Parcelable

data class ItemCalculatorModel(
    val iconString: String = "",
    val item: String = "",
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.iconString)
        parcel.writeString(this.item)
    }

    companion object CREATOR : Parcelable.Creator<ItemCalculatorModel> {
        /**
         * The !! relies on both properties being non-nullable Strings, so writeToParcel never
         * writes a null for either one.
         */
        override fun createFromParcel(parcel: Parcel): ItemCalculatorModel =
            ItemCalculatorModel(
                iconString = parcel.readString()!!,
                item = parcel.readString()!!
            )
        override fun newArray(size: Int): Array<ItemCalculatorModel?> =
            arrayOfNulls(size)
    }
}
