/*
 * Domain form of the calculator items, made Parcelable by hand so it can be put in a Bundle or
 * Intent.
 */
package br.com.daldadex.iti.salesimulator.domain.model

import android.os.Parcel
import android.os.Parcelable

data class CalculatorModel(
    val paymentMethods: List<ItemCalculatorModel>,
    val bankAccountOptions: List<ItemCalculatorModel>
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // paymentMethods is written first and bankAccountOptions second; createFromParcel reads
        // them in that order, so the two must change together.
        parcel.writeTypedList(paymentMethods)
        parcel.writeTypedList(bankAccountOptions)
    }

    companion object CREATOR : Parcelable.Creator<CalculatorModel> {
        override fun createFromParcel(parcel: Parcel): CalculatorModel = CalculatorModel(
            parcel.createTypedArrayList(ItemCalculatorModel.CREATOR).orEmpty(),
            parcel.createTypedArrayList(ItemCalculatorModel.CREATOR).orEmpty()
        )

        override fun newArray(size: Int): Array<CalculatorModel?> = arrayOfNulls(size)
    }
}
