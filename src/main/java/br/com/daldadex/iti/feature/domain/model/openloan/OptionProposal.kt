/*
 * Carries one proposal option's 25 values, which are 21 numbers, two strings and two display
 * flags, as Gson fills them from the JSON keys named in each annotation. The Parcelable code
 * writes and reads these fields as one flat sequence. So the Parcel constructor and writeToParcel
 * must list them in the same order and with matching types.
 */
package br.com.daldadex.iti.feature.domain.model.openloan

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class OptionProposal(
    @SerializedName("fineFee")
    val fineFee: Double,
    @SerializedName("ticketValueOrdered")
    val ticketValueOrdered: Double,
    @SerializedName("ticketInstallmentValueOrdered")
    val ticketInstallmentValueOrdered: Double,
    @SerializedName("installmentDay")
    val installmentDay: Int,
    @SerializedName("rateInterestPerMonth")
    val rateInterestPerMonth: Double,
    @SerializedName("rateInterestPerYear")
    val rateInterestPerYear: Double,
    @SerializedName("installmentQuantity")
    val installmentQuantity: Int,
    @SerializedName("installmentValue")
    val installmentValue: Double,
    @SerializedName("deliveredValue")
    val deliveredValue: Double,
    @SerializedName("totalTributeCreditOpening")
    val totalTributeCreditOpening: Double,
    @SerializedName("totalTributeLoanAmountValue")
    val totalTributeLoanAmountValue: Double,
    @SerializedName("totalInstallmentValue")
    val totalInstallmentValue: Double,
    @SerializedName("totalInterestValue")
    val totalInterestValue: Double,
    @SerializedName("totalOperationValue")
    val totalOperationValue: Double,
    @SerializedName("rtcPerMonth")
    val rtcPerMonth: Double,
    @SerializedName("rtcPerYear")
    val rtcPerYear: Double,
    @SerializedName("lateInterestPerMonth")
    val lateInterestPerMonth: Double,
    @SerializedName("firstExpirationDate")
    val firstExpirationDate: String,
    @SerializedName("lastExpirationDate")
    val lastExpirationDate: String,
    @SerializedName("showTotalTributeLoanAmountValue")
    val showTotalTributeLoanAmountValue: Boolean,
    @SerializedName("showTotalTributeCreditOpening")
    val showTotalTributeCreditOpening: Boolean,
    @SerializedName("totalTributePerc")
    val totalTributePerc: Double,
    @SerializedName("totalFinancedPerc")
    val totalFinancedPerc: Double,
    @SerializedName("totalDeliveredValuePerc")
    val totalDeliveredValuePerc: Double,
    @SerializedName("totalTributeCreditOpeningPerc")
    val totalTributeCreditOpeningPerc: Double,
) : Parcelable {
    // Reads the values by position, since the parcel stores no field names. Swapping two reads of
    // the same type, such as rateInterestPerMonth and rateInterestPerYear, would silently exchange
    // their values. A type mismatch would misread every value after it.
    constructor(parcel: Parcel) : this(
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readInt(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readInt(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readDouble(),
    )

    // Writes all 25 properties in the exact order the Parcel constructor reads them. A new
    // property must be added at the same position in both places.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(fineFee)
        parcel.writeDouble(ticketValueOrdered)
        parcel.writeDouble(ticketInstallmentValueOrdered)
        parcel.writeInt(installmentDay)
        parcel.writeDouble(rateInterestPerMonth)
        parcel.writeDouble(rateInterestPerYear)
        parcel.writeInt(installmentQuantity)
        parcel.writeDouble(installmentValue)
        parcel.writeDouble(deliveredValue)
        parcel.writeDouble(totalTributeCreditOpening)
        parcel.writeDouble(totalTributeLoanAmountValue)
        parcel.writeDouble(totalInstallmentValue)
        parcel.writeDouble(totalInterestValue)
        parcel.writeDouble(totalOperationValue)
        parcel.writeDouble(rtcPerMonth)
        parcel.writeDouble(rtcPerYear)
        parcel.writeDouble(lateInterestPerMonth)
        parcel.writeString(firstExpirationDate)
        parcel.writeString(lastExpirationDate)
        // Each flag is stored as an int, with true as 1 and false as 0, and the constructor turns
        // it back with != 0.
        parcel.writeInt(if (showTotalTributeLoanAmountValue) 1 else 0)
        parcel.writeInt(if (showTotalTributeCreditOpening) 1 else 0)
        parcel.writeDouble(totalTributePerc)
        parcel.writeDouble(totalFinancedPerc)
        parcel.writeDouble(totalDeliveredValuePerc)
        parcel.writeDouble(totalTributeCreditOpeningPerc)
    }

    // Returns 0 because the object holds no file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // Naming the companion CREATOR gives the class the static CREATOR field that Android looks up
    // when it unparcels OptionProposal values.
    companion object CREATOR : Parcelable.Creator<OptionProposal> {
        override fun createFromParcel(parcel: Parcel): OptionProposal {
            return OptionProposal(parcel)
        }

        /**
         * Returns an array of the given size filled with nulls, which Parcel uses for typed-array
         * reads.
         */
        override fun newArray(size: Int): Array<OptionProposal?> {
            return arrayOfNulls(size)
        }
    }
}
