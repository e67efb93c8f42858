/*
 * Carries a proposal from JSON into Parcels. Monetary amounts stay strings, while the two interest
 * rates are BigDecimal and may be null. The rates are parcelled as Serializable, so a null
 * survives the round trip.
 */
package br.com.daldadex.iti.reinsertion.domain.model.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/**
 * One renegotiation proposal of a fund: a number of installments, the value of each, their interest
 * rates, the discount on the debt and the total to pay.
 */
data class Proposal(
    @SerializedName("proposal_id") val id: Long,
    @SerializedName("number_installments") val installmentNumber: Int,
    @SerializedName("installment_value") val installmentValue: String,
    @SerializedName("fund_name") val fundName: String,
    @SerializedName("annual_interest_rate") val annualInterestRate: BigDecimal?,
    @SerializedName("monthly_interest_rate") val monthlyInterestRate: BigDecimal?,
    @SerializedName("discount_value") val discountValue: String?,
    @SerializedName("total_value") val totalValue: String
) : Parcelable {

    /**
     * Reads in exactly the order writeToParcel writes: id, installment count, installment value,
     * fund name, annual rate, monthly rate, discount, then total. A change to either side alone
     * would shift every later field. The first value read is asserted non-null, so it throws on a
     * null string.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readSerializable() as BigDecimal?,
        parcel.readSerializable() as BigDecimal?,
        parcel.readString(),
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeInt(installmentNumber)
        parcel.writeString(installmentValue)
        parcel.writeString(fundName)
        // writeSerializable accepts null, and readSerializable then returns null. The cast to
        // BigDecimal? therefore keeps a missing rate as null.
        parcel.writeSerializable(annualInterestRate)
        parcel.writeSerializable(monthlyInterestRate)
        parcel.writeString(discountValue)
        parcel.writeString(totalValue)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Proposal> {
        override fun createFromParcel(parcel: Parcel): Proposal = Proposal(parcel)

        override fun newArray(size: Int): Array<Proposal?> = arrayOfNulls(size)
    }
}
