/*
 * Holds one payment proposal as Gson maps it from snake_case JSON keys, and flattens it into a
 * Parcel. writeToParcel and the Parcel constructor walk all thirteen fields in the same fixed
 * order, with the date list and BigDecimal rates handled specially; adding, removing or reordering
 * a field must change both in step or reads land on the wrong values.
 */
package br.com.daldadex.iti.reinsertionaftersales.domain.model.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.math.BigDecimal

data class ProposalAfterSales(
    @SerializedName("proposal_id") private val proposalId: Long,
    @SerializedName("payment_date") private val paymentAfterSalesDates: List<PaymentAfterSalesDate>,
    @SerializedName("number_installments") private val numberInstallments: Int,
    @SerializedName("discount_percentage") private val discountPercentage: String?,
    @SerializedName("annual_interest_rate") private val annualInterestRate: BigDecimal?,
    @SerializedName("monthly_interest_rate") private val monthlyInterestRate: BigDecimal?,
    @SerializedName("original_interest_rate") private val originalInterestRate: BigDecimal?,
    @SerializedName("discount_value") private val discountValue: String,
    @SerializedName("installment_value") private val installmentValue: String,
    @SerializedName("proposal_value") private val proposalValue: String?,
    @SerializedName("updated_total_value") private val updatedTotalValue: String?,
    @SerializedName("late_fee") private val lateFee: Int,
    @SerializedName("default_interest") private val defaultInterest: Int
) : Parcelable {

    /**
     * A Parcel carries no field names, so position alone decides which value fills which
     * parameter.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        // size followed by each date, without per-item markers
        List(parcel.readInt()) { PaymentAfterSalesDate.CREATOR.createFromParcel(parcel) },
        parcel.readInt(),
        parcel.readString(),
        parcel.readSerializable() as BigDecimal?,
        parcel.readSerializable() as BigDecimal?,
        parcel.readSerializable() as BigDecimal?,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(proposalId)
        // The count goes first so the reader knows how many dates to rebuild; for two dates the
        // parcel holds 2, then the two date strings, then numberInstallments.
        parcel.writeInt(paymentAfterSalesDates.size)
        for (date in paymentAfterSalesDates) {
            date.writeToParcel(parcel, flags)
        }
        parcel.writeInt(numberInstallments)
        parcel.writeString(discountPercentage)
        // BigDecimal is not a Parcel primitive, so the rates travel as Serializable objects; a
        // null rate writes a null marker and readSerializable gives null back.
        parcel.writeSerializable(annualInterestRate)
        parcel.writeSerializable(monthlyInterestRate)
        parcel.writeSerializable(originalInterestRate)
        // These two are non-null and come back through !!, while proposalValue and
        // updatedTotalValue may be null and round-trip as null.
        parcel.writeString(discountValue)
        parcel.writeString(installmentValue)
        parcel.writeString(proposalValue)
        parcel.writeString(updatedTotalValue)
        parcel.writeInt(lateFee)
        parcel.writeInt(defaultInterest)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProposalAfterSales> {
        override fun createFromParcel(parcel: Parcel): ProposalAfterSales {
            return ProposalAfterSales(parcel)
        }

        override fun newArray(size: Int): Array<ProposalAfterSales?> {
            return arrayOfNulls(size)
        }
    }
}
