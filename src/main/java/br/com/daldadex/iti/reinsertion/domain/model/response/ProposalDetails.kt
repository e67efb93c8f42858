/*
 * Holds a renegotiation proposal's figures as Gson fills them from the JSON keys named in
 * SerializedName, and moves them between Android components as a Parcelable. writeToParcel writes
 * the fields in a fixed order and CREATOR.createFromParcel reads them back in exactly that order,
 * because a Parcel stores no field names. Adding, removing or reordering a field on only one side
 * shifts every later read. The nullable promise is preceded by a presence marker, BigDecimal
 * values travel through writeSerializable and strings through writeString.
 */
package br.com.daldadex.iti.reinsertion.domain.model.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

data class ProposalDetails(
    @field:SerializedName("proposal_id") private val proposalId: Long,
    @field:SerializedName("promise") val promise: Installment?,
    @field:SerializedName("other_installments") val otherInstallment: Installment,
    @field:SerializedName("annual_interest_rate") val annualInterestRate: BigDecimal,
    @field:SerializedName("monthly_interest_rate") val monthlyInterestRate: BigDecimal?,
    @field:SerializedName("iof_percentage") val iofPercentage: BigDecimal?,
    @field:SerializedName("iof_value") val iofValue: String?,
    @field:SerializedName("iof_title") val iofTitle: String?,
    @field:SerializedName("iof_description") val iofDescription: String?,
    @field:SerializedName("cet_monthly_interest_rate") val cetMonthlyInterestRate: BigDecimal?,
    @field:SerializedName("cet_annual_interest_rate") val cetAnnualInterestRate: BigDecimal?,
    @field:SerializedName("discount_value") val discountValue: BigDecimal,
    @field:SerializedName("debt_total_value") val debtTotalValue: BigDecimal,
    @field:SerializedName("debt_with_iof_value") val debtWithIofValue: BigDecimal?,
    @field:SerializedName("debt_with_iof_percentage") val debtWithIofPercentage: BigDecimal?,
    @field:SerializedName("proposal_value") val proposalValue: BigDecimal
) : Parcelable {

    /**
     * Zero reports no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(proposalId)
        // 0/1 marker tells the reader whether a promise follows
        if (promise == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            promise.writeToParcel(dest, flags)
        }
        otherInstallment.writeToParcel(dest, flags)
        // writeSerializable also accepts null, so nullable rates here need no marker of their own.
        dest.writeSerializable(annualInterestRate)
        dest.writeSerializable(monthlyInterestRate)
        dest.writeSerializable(iofPercentage)
        // writeString stores null as well, and readString returns it as null on the reading side.
        dest.writeString(iofValue)
        dest.writeString(iofTitle)
        dest.writeString(iofDescription)
        dest.writeSerializable(cetMonthlyInterestRate)
        dest.writeSerializable(cetAnnualInterestRate)
        dest.writeSerializable(discountValue)
        dest.writeSerializable(debtTotalValue)
        dest.writeSerializable(debtWithIofValue)
        dest.writeSerializable(debtWithIofPercentage)
        dest.writeSerializable(proposalValue)
    }

    companion object CREATOR : Parcelable.Creator<ProposalDetails> {
        override fun createFromParcel(`in`: Parcel): ProposalDetails {
            val proposalId = `in`.readLong()
            // Reads the marker first; only a value of 1 means an Installment follows, so the next
            // read starts at the right place either way.
            val promise = if (`in`.readInt() == 0) null else Installment.CREATOR.createFromParcel(`in`)
            val otherInstallment = Installment.CREATOR.createFromParcel(`in`)
            // The cast throws if the parcel holds null, so fields declared non-null must always be
            // written non-null.
            val annualInterestRate = `in`.readSerializable() as BigDecimal
            val monthlyInterestRate = `in`.readSerializable() as BigDecimal?
            val iofPercentage = `in`.readSerializable() as BigDecimal?
            val iofValue: String? = `in`.readString()
            val iofTitle: String? = `in`.readString()
            val iofDescription: String? = `in`.readString()
            val cetMonthlyInterestRate = `in`.readSerializable() as BigDecimal?
            val cetAnnualInterestRate = `in`.readSerializable() as BigDecimal?
            val discountValue = `in`.readSerializable() as BigDecimal
            val debtTotalValue = `in`.readSerializable() as BigDecimal
            val debtWithIofValue = `in`.readSerializable() as BigDecimal?
            val debtWithIofPercentage = `in`.readSerializable() as BigDecimal?
            val proposalValue = `in`.readSerializable() as BigDecimal

            // Arguments are positional, and several neighbours share a type, so swapping for
            // example the two CET rates would still compile yet silently exchange values.
            return ProposalDetails(proposalId, promise, otherInstallment, annualInterestRate, monthlyInterestRate,
                    iofPercentage, iofValue, iofTitle, iofDescription, cetMonthlyInterestRate, cetAnnualInterestRate,
                    discountValue, debtTotalValue, debtWithIofValue, debtWithIofPercentage, proposalValue)
        }

        /**
         * Used by the platform when it builds arrays of this type; slots start as null.
         */
        override fun newArray(size: Int): Array<ProposalDetails?> {
            return arrayOfNulls(size)
        }
    }

}
