/*
 * Holds one loan option that Gson fills from the JSON keys named in the SerializedName
 * annotations, and lets it pass between Android components as a Parcelable. Equality, hashing and
 * toString cover all nineteen constructor properties, so two options match only when every amount,
 * rate, count and date string agrees. writeToParcel emits the properties in constructor order, and
 * the companion CREATOR reads them back in that same order, so the two lists must always be
 * changed together.
 */
package br.com.daldadex.iti.feature.domain.model.authentication

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Only installmentQuantity, deliveredValue and the two expiration date strings can be read from
 * outside; the rest are private and show up only through equals, hashCode, toString and the
 * parcel. Dates stay as raw strings and are not parsed here.
 */
class Option(@SerializedName("optionId") private val optionId: String,
             @SerializedName("ticketValueOrdered") private val ticketValueOrdered: Double,
             @SerializedName("ticketInstallmentValueOrdered") private val ticketInstallmentValueOrdered: Double,
             @SerializedName("installmentDay") private val installmentDay: Int,
             @SerializedName("rateInterestPerMonth") private val rateInterestPerMonth: Double,
             @SerializedName("rateInterestPerYear") private val rateInterestPerYear: Double,
             @SerializedName("installmentQuantity") val installmentQuantity: Int,
             @SerializedName("installmentValue") private val installmentValue: Double,
             @SerializedName("deliveredValue") val deliveredValue: Double,
             @SerializedName("totalTributeLoanAmountValue") private val totalTributeLoanAmountValue: Double,
             @SerializedName("totalInstallmentValue") private val totalInstallmentValue: Double,
             @SerializedName("totalInterestValue") private val totalInterestValue: Double,
             @SerializedName("totalOperationValue") private val totalOperationValue: Double,
             @SerializedName("rtcPerMonth") private val rtcPerMonth: Double,
             @SerializedName("rtcPerYear") private val rtcPerYear: Double,
             @SerializedName("lateInterestPerMonth") private val lateInterestPerMonth: Double,
             @SerializedName("firstExpirationDate") val firstExpirationDate: String,
             @SerializedName("lastExpirationDate") val lastExpirationDate: String,
             @SerializedName("fineFee") private val fineFee: Double) : Parcelable {


    // Doubles are compared like boxed values (NaN equals NaN, 0.0 differs from -0.0)
    override fun equals(other: Any?): Boolean {
        // The same instance returns early, before any field is compared.
        if (this === other) return true
        // This also rejects null; Option is not open, so only real Option instances get past this
        // check.
        if (other !is Option) return false

        // Fields are checked in declaration order and the first mismatch returns false; Strings
        // and Ints use plain value equality.
        if (optionId != other.optionId) return false
        if (ticketValueOrdered.compareTo(other.ticketValueOrdered) != 0) return false
        if (ticketInstallmentValueOrdered.compareTo(other.ticketInstallmentValueOrdered) != 0) return false
        if (installmentDay != other.installmentDay) return false
        if (rateInterestPerMonth.compareTo(other.rateInterestPerMonth) != 0) return false
        if (rateInterestPerYear.compareTo(other.rateInterestPerYear) != 0) return false
        if (installmentQuantity != other.installmentQuantity) return false
        if (installmentValue.compareTo(other.installmentValue) != 0) return false
        if (deliveredValue.compareTo(other.deliveredValue) != 0) return false
        if (totalTributeLoanAmountValue.compareTo(other.totalTributeLoanAmountValue) != 0) return false
        if (totalInstallmentValue.compareTo(other.totalInstallmentValue) != 0) return false
        if (totalInterestValue.compareTo(other.totalInterestValue) != 0) return false
        if (totalOperationValue.compareTo(other.totalOperationValue) != 0) return false
        if (rtcPerMonth.compareTo(other.rtcPerMonth) != 0) return false
        if (rtcPerYear.compareTo(other.rtcPerYear) != 0) return false
        if (lateInterestPerMonth.compareTo(other.lateInterestPerMonth) != 0) return false
        if (firstExpirationDate != other.firstExpirationDate) return false
        if (lastExpirationDate != other.lastExpirationDate) return false
        if (fineFee.compareTo(other.fineFee) != 0) return false

        return true
    }

    override fun hashCode(): Int {
        // Starts from optionId's hash and folds in each field as 31 * result + fieldHash, in the
        // same order as equals; Int fields add their value directly, and overflow wraps silently.
        // Example: with result 5 and installmentDay 10, that step gives 165. Double hashes come
        // from the bit pattern, which agrees with the compareTo checks in equals, so equal options
        // hash equally.
        var result = optionId.hashCode()
        result = 31 * result + ticketValueOrdered.hashCode()
        result = 31 * result + ticketInstallmentValueOrdered.hashCode()
        result = 31 * result + installmentDay
        result = 31 * result + rateInterestPerMonth.hashCode()
        result = 31 * result + rateInterestPerYear.hashCode()
        result = 31 * result + installmentQuantity
        result = 31 * result + installmentValue.hashCode()
        result = 31 * result + deliveredValue.hashCode()
        result = 31 * result + totalTributeLoanAmountValue.hashCode()
        result = 31 * result + totalInstallmentValue.hashCode()
        result = 31 * result + totalInterestValue.hashCode()
        result = 31 * result + totalOperationValue.hashCode()
        result = 31 * result + rtcPerMonth.hashCode()
        result = 31 * result + rtcPerYear.hashCode()
        result = 31 * result + lateInterestPerMonth.hashCode()
        result = 31 * result + firstExpirationDate.hashCode()
        result = 31 * result + lastExpirationDate.hashCode()
        result = 31 * result + fineFee.hashCode()
        return result
    }

    // Prints every field, private ones included, so logging an Option shows all of its amounts and
    // rates.
    override fun toString(): String {
        return "Option(optionId=$optionId, ticketValueOrdered=$ticketValueOrdered, ticketInstallmentValueOrdered=$ticketInstallmentValueOrdered, installmentDay=$installmentDay, rateInterestPerMonth=$rateInterestPerMonth, rateInterestPerYear=$rateInterestPerYear, installmentQuantity=$installmentQuantity, installmentValue=$installmentValue, deliveredValue=$deliveredValue, totalTributeLoanAmountValue=$totalTributeLoanAmountValue, totalInstallmentValue=$totalInstallmentValue, totalInterestValue=$totalInterestValue, totalOperationValue=$totalOperationValue, rtcPerMonth=$rtcPerMonth, rtcPerYear=$rtcPerYear, lateInterestPerMonth=$lateInterestPerMonth, firstExpirationDate=$firstExpirationDate, lastExpirationDate=$lastExpirationDate, fineFee=$fineFee)"
    }

    // Zero means the parcel carries no file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // The write order defines the parcel layout: string, two doubles, int, two doubles, int, nine
    // doubles, two strings, double. The flags are not used.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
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
            writeDouble(lateInterestPerMonth)
            writeString(firstExpirationDate)
            writeString(lastExpirationDate)
            writeDouble(fineFee)
        }
    }

    // Naming the companion CREATOR makes Kotlin expose it as the static CREATOR field that Android
    // looks up to rebuild an Option from a parcel.
    companion object CREATOR : Parcelable.Creator<Option> {
        override fun createFromParcel(parcel: Parcel): Option {
            // Reads must mirror writeToParcel exactly; one read out of place shifts every later
            // value. The !! on each readString throws NullPointerException if the parcel holds a
            // null string at that spot.
            return Option(
                    parcel.readString()!!,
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
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readDouble()
            )
        }

        /**
         * Returns an array of the requested size filled with nulls, used when parceling arrays of
         * Option.
         */
        override fun newArray(size: Int): Array<Option?> {
            return arrayOfNulls(size)
        }
    }
}
