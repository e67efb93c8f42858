/*
 * Bundles a proposal's details with a payment date and an owner string for the payment-plan
 * section, and makes the bundle Parcelable. The proposal goes first, through
 * ProposalDetailsResponse's own parcel code, and the two strings follow it. Creator.createVO reads
 * them back in that same order.
 */
package br.com.daldadex.iti.reinsertion.domain.model.vo.agreementsummary

import android.os.Parcel
import android.os.Parcelable
import br.com.daldadex.iti.reinsertion.domain.model.response.ProposalDetailsResponse

class AgreementPaymentPlanSectionVO(val proposalDetails: ProposalDetailsResponse, val paymentDate: String, val owner: String) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The proposal is written inline rather than as a tagged Parcelable, so the reader must
        // call ProposalDetailsResponse.CREATOR directly instead of readParcelable.
        proposalDetails.writeToParcel(out, flags)
        out.writeString(paymentDate)
        out.writeString(owner)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AgreementPaymentPlanSectionVO) return false

        if (proposalDetails != other.proposalDetails) return false
        if (paymentDate != other.paymentDate) return false
        if (owner != other.owner) return false

        return true
    }

    /**
     * Combines the three hashes by multiplying by 31 at each step; for example, hashes 5, 7 and 11
     * give (31*5+7)*31+11 = 5033.
     */
    override fun hashCode(): Int {
        var result = proposalDetails.hashCode()
        result = 31 * result + paymentDate.hashCode()
        result = 31 * result + owner.hashCode()
        return result
    }

    override fun toString(): String {
        return "AgreementPaymentPlanSectionVO(proposalDetails=$proposalDetails, paymentDate=$paymentDate, owner=$owner)"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AgreementPaymentPlanSectionVO> = Creator()
    }

    class Creator : Parcelable.Creator<AgreementPaymentPlanSectionVO> {
        override fun createFromParcel(parcel: Parcel): AgreementPaymentPlanSectionVO {
            return createVO(parcel)
        }

        override fun newArray(size: Int): Array<AgreementPaymentPlanSectionVO?> {
            return newVOArray(size)
        }

        /**
         * The two !! reads match the non-null date and owner; a null at either position throws.
         */
        fun createVO(parcel: Parcel): AgreementPaymentPlanSectionVO {
            return AgreementPaymentPlanSectionVO(
                    ProposalDetailsResponse.CREATOR.createFromParcel(parcel),
                    parcel.readString()!!,
                    parcel.readString()!!)
        }

        fun newVOArray(size: Int): Array<AgreementPaymentPlanSectionVO?> {
            return arrayOfNulls(size)
        }
    }
}
