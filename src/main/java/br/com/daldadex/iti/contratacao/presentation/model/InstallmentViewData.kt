/*
 * Represents an installment option with an amount, a quantity and a selection flag. Gson maps it
 * through the serialized names, and Android Parcels carry it between components. writeToParcel
 * writes value, then quantity, then the flag as an int, and CREATOR reads them back in that exact
 * order, so the two must change together.
 */
package br.com.daldadex.iti.contratacao.presentation.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class InstallmentViewData(
    @SerializedName("value")
    private val value: Double,
    @SerializedName("quantity")
    private val quantity: Int,
    @SerializedName("isSelected")
    private val isSelected: Boolean
) : Parcelable {

    fun getValue() = value
    fun getQuantity() = quantity

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(value)
        parcel.writeInt(quantity)
        // The flag is stored as an int, 1 for true and 0 for false.
        parcel.writeInt(if (isSelected) 1 else 0)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InstallmentViewData) return false

        // Double.compare counts NaN as equal to itself and tells 0.0 apart from -0.0, which keeps
        // equals consistent with value.hashCode().
        if (java.lang.Double.compare(value, other.value) != 0) return false
        if (quantity != other.quantity) return false
        if (isSelected != other.isSelected) return false

        return true
    }

    override fun hashCode(): Int {
        var result = value.hashCode()
        result = 31 * result + quantity
        result = 31 * result + (if (isSelected) 1 else 0)
        return result
    }

    override fun toString() = "InstallmentViewData(value=$value, quantity=$quantity, isSelected=$isSelected)"

    companion object CREATOR : Parcelable.Creator<InstallmentViewData> {

        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            InstallmentViewData(
                readDouble(),
                readInt(),
                when (readInt()) {
                    // Any nonzero int reads back as true, so only the 0 written for false restores
                    // false.
                    0x0 -> false
                    else -> true
                }
            )
        }

        /**
         * Returns an array of the requested size filled with nulls, as Parcelable.Creator expects.
         */
        override fun newArray(size: Int) = arrayOfNulls<InstallmentViewData>(size)
    }
}
