/*
 * Models an agreement's details, with text fields, amounts, installment counts and an optional
 * Insight, read by Gson from snake_case JSON keys and passed between Android components as a
 * Parcelable. writeToParcel writes the values in constructor order, and Creator.createFromParcel
 * reads them back in that same order, so adding or reordering a property means changing both
 * together. Equality and hashing cover every property, and the doubles are compared with
 * compareTo.
 */
package br.com.daldadex.iti.reinsertionaftersales.domain.model.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class AgreementDetails(

    @SerializedName("id")
    val id: String,

    @SerializedName("debt_origin_description")
    val debtOriginDescription: String,

    @SerializedName("effective_date")
    val effectiveDate: String,

    @SerializedName("total_installments")
    val totalInstallments: Int,

    @SerializedName("debt_owner")
    val debtOwner: String,

    @SerializedName("status")
    val status: String,

    @SerializedName("paid_amount")
    val paidAmount: Double,

    @SerializedName("remaining_amount")
    val remainingAmount: Double,

    @SerializedName("total_amount")
    val totalAmount: Double,

    @SerializedName("percentage_paid")
    val percentagePaid: Int,

    @SerializedName("insight")
    val insight: Insight?

) : Parcelable {

    /**
     * Compares properties in declaration order and returns false at the first mismatch; insight
     * uses its own equals, and two null insights count as equal.
     */
    override fun equals(other: Any?): Boolean {
        return if (this === other) true else {
            if (other is AgreementDetails) {
                if (id != other.id) {
                    return false
                }

                if (debtOriginDescription != other.debtOriginDescription) {
                    return false
                }

                if (effectiveDate != other.effectiveDate) {
                    return false
                }

                if (totalInstallments != other.totalInstallments) {
                    return false
                }

                if (debtOwner != other.debtOwner) {
                    return false
                }

                if (status != other.status) {
                    return false
                }

                // compareTo, unlike ==, treats NaN as equal to NaN and 0.0 as different from -0.0,
                // matching Double.hashCode so equal objects hash alike; for example, paidAmount
                // 0.0 against -0.0 makes this return false.
                if (paidAmount.compareTo(other.paidAmount) != 0) {
                    return false
                }

                if (remainingAmount.compareTo(other.remainingAmount) != 0) {
                    return false
                }

                if (totalAmount.compareTo(other.totalAmount) != 0) {
                    return false
                }

                if (percentagePaid != other.percentagePaid) {
                    return false
                }

                if (insight != other.insight) {
                    return false
                }

                return true
            }
            false
        }
    }

    override fun hashCode(): Int {
        // Starts from id's hash and multiplies the running total by 31 before adding each next
        // property, so the same values in swapped fields usually give different results.
        var result = id.hashCode()
        result = 31 * result + debtOriginDescription.hashCode()
        result = 31 * result + effectiveDate.hashCode()
        result = 31 * result + totalInstallments
        result = 31 * result + debtOwner.hashCode()
        result = 31 * result + status.hashCode()
        result = 31 * result + paidAmount.hashCode()
        result = 31 * result + remainingAmount.hashCode()
        result = 31 * result + totalAmount.hashCode()
        result = 31 * result + percentagePaid
        result = 31 * result + (insight?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "AgreementDetails(id=$id, debtOriginDescription=$debtOriginDescription, effectiveDate=$effectiveDate, totalInstallments=$totalInstallments, debtOwner=$debtOwner, status=$status, paidAmount=$paidAmount, remainingAmount=$remainingAmount, totalAmount=$totalAmount, percentagePaid=$percentagePaid, insight=$insight)"
    }

    //region Parcelable
    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<AgreementDetails> = Creator()
    }


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(debtOriginDescription)
        out.writeString(effectiveDate)
        out.writeInt(totalInstallments)
        out.writeString(debtOwner)
        out.writeString(status)
        out.writeDouble(paidAmount)
        out.writeDouble(remainingAmount)
        out.writeDouble(totalAmount)
        out.writeInt(percentagePaid)
        // Presence flag followed by the insight's own parcel data
        if (insight != null) {
            out.writeInt(1)
            // Insight writes its fields straight into this parcel with no class name, so the
            // reader has to call Insight.CREATOR at exactly this position instead of
            // readParcelable.
            insight.writeToParcel(out, flags)
        } else {
            out.writeInt(0)
        }
    }

    class Creator : Parcelable.Creator<AgreementDetails> {

        /**
         * Each readString()!! throws NullPointerException if that slot holds null, as happens when
         * a parcel has a different layout.
         */
        override fun createFromParcel(parcel: Parcel) = parcel.run {
            // The last argument reads the presence flag: 0 gives a null insight, and any other
            // value reads an Insight from the data that follows.
            AgreementDetails(
                readString()!!,
                readString()!!,
                readString()!!,
                readInt(),
                readString()!!,
                readString()!!,
                readDouble(),
                readDouble(),
                readDouble(),
                readInt(),
                if (readInt() == 0) null else Insight.CREATOR.createFromParcel(this)
            )
        }

        /**
         * Returns an array of nulls of the requested size for the framework to fill.
         */
        override fun newArray(size: Int) = arrayOfNulls<AgreementDetails>(size)

    }
    //endregion
}
