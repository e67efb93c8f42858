/*
 * Holds one loan payment option as decoded from JSON and lets Android pass it between components
 * through a Parcel. Gson fills the properties by the keys in the SerializedName annotations, so a
 * property can be renamed only while its key still matches the JSON. Android parcels it by calling
 * writeToParcel, and CREATOR rebuilds it by reading the same 23 values back in the same order. The
 * two methods share no state but this fixed order, so any field change must be made in both.
 */
package br.com.daldadex.iti.feature.domain.model.loansimulation

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * The four percentage properties read the shorter JSON keys ending in Perc, so renaming a property
 * here leaves the JSON mapping unchanged.
 */
data class PaymentOptionsResponse(
    @SerializedName("optionId")
    val optionId: String,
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
    @SerializedName("fineFee")
    val fineFee: Double,
    @SerializedName("lateInterestPerMonth")
    val lateInterestPerMonth: Double,
    @SerializedName("firstExpirationDate")
    val firstExpirationDate: String,
    @SerializedName("lastExpirationDate")
    val lastExpirationDate: String,
    @SerializedName("totalDeliveredValuePerc")
    val totalDeliveredValuePercentage: Double,
    @SerializedName("totalTributePerc")
    val totalTributePercentage: Double,
    @SerializedName("totalTaxPerc")
    val totalTaxPercentage: Double,
    @SerializedName("totalFinancedPerc")
    val totalFinancedPercentage: Double,
) : Parcelable {

    companion object {
        /**
         * Android finds a Parcelable's creator through a static field named CREATOR, and JvmField
         * makes the companion property that static field rather than a getter.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<PaymentOptionsResponse> {

            override fun createFromParcel(source: Parcel): PaymentOptionsResponse {
                // Arguments are passed by position, so each read must match the matching write
                // below: the string, two doubles, an int, two doubles, an int, ten doubles, two
                // strings, then four doubles.
                return PaymentOptionsResponse(
                    source.readString()!!,
                    source.readDouble(),
                    source.readDouble(),
                    source.readInt(),
                    source.readDouble(),
                    source.readDouble(),
                    source.readInt(),
                    source.readDouble(),
                    source.readDouble(),
                    source.readDouble(),
                    source.readDouble(),
                    source.readDouble(),
                    source.readDouble(),
                    source.readDouble(),
                    source.readDouble(),
                    source.readDouble(),
                    source.readDouble(),
                    source.readString()!!,
                    source.readString()!!,
                    source.readDouble(),
                    source.readDouble(),
                    source.readDouble(),
                    source.readDouble(),
                )
            }

            // Gives an empty array of the requested size with every slot null, for Android to
            // fill.
            override fun newArray(size: Int): Array<PaymentOptionsResponse?> {
                return arrayOfNulls(size)
            }
        }
    }

    // Returning 0 reports that the parcel carries no special objects such as file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // Putting a new field in a different position here than in createFromParcel makes every later
    // read take the wrong bytes; for example, an Int read where a Double was written yields a
    // wrong value without throwing.
    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(optionId)
            writeDouble(ticketValueOrdered)
            writeDouble(ticketInstallmentValueOrdered)
            writeInt(installmentDay)
            writeDouble(rateInterestPerMonth)
            writeDouble(rateInterestPerYear)
            writeInt(installmentQuantity)
            writeDouble(installmentValue)
            writeDouble(deliveredValue)
            writeDouble(totalTributeLoanAmountValue)
            writeDouble(totalInstallmentValue)
            writeDouble(totalInterestValue)
            writeDouble(totalOperationValue)
            writeDouble(rtcPerMonth)
            writeDouble(rtcPerYear)
            writeDouble(fineFee)
            writeDouble(lateInterestPerMonth)
            writeString(firstExpirationDate)
            writeString(lastExpirationDate)
            writeDouble(totalDeliveredValuePercentage)
            writeDouble(totalTributePercentage)
            writeDouble(totalTaxPercentage)
            writeDouble(totalFinancedPercentage)
        }
    }

}
