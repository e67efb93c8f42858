/*
 * Carries proposal details, an owner string and a promise flag for the other-installments section,
 * and makes them Parcelable. Only proposalDetails is readable from outside; owner and hasPromise
 * are private and are used only by equality, hashing, toString and parcelling. The proposal is
 * embedded through its own parcel code ahead of the two plain values, and createVO reads them back
 * in that order.
 */
package br.com.daldadex.iti.reinsertion.domain.model.vo.agreementsummary

import android.os.Parcel
import android.os.Parcelable
import br.com.daldadex.iti.reinsertion.domain.model.response.ProposalDetailsResponse

class AgreementSectionOthersIntallmentsVO(val proposalDetails: ProposalDetailsResponse, private val owner: String,
                                          private val hasPromise: Boolean) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AgreementSectionOthersIntallmentsVO) return false

        if (proposalDetails != other.proposalDetails) return false
        if (owner != other.owner) return false
        if (hasPromise != other.hasPromise) return false

        return true
    }

    override fun hashCode(): Int {
        var result = proposalDetails.hashCode()
        result = 31 * result + owner.hashCode()
        // The flag adds 1 when true and 0 when false, so two instances that differ only in
        // hasPromise have hashes one apart.
        result = 31 * result + (if (hasPromise) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "AgreementSectionOthersIntallmentsVO(proposalDetails=$proposalDetails, owner=$owner, hasPromise=$hasPromise)"
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        proposalDetails.writeToParcel(out, flags)
        out.writeString(owner)
        // The flag is stored as the int 1 or 0; createVO restores it with != 0, so any non-zero
        // int reads back as true.
        out.writeInt(if (hasPromise) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AgreementSectionOthersIntallmentsVO> = Creator()
    }

    class Creator : Parcelable.Creator<AgreementSectionOthersIntallmentsVO> {
            override fun createFromParcel(parcel: Parcel): AgreementSectionOthersIntallmentsVO {
                return createVO(parcel)
            }

            override fun newArray(size: Int): Array<AgreementSectionOthersIntallmentsVO?> {
                return newVOArray(size)
            }

            fun createVO(parcel: Parcel): AgreementSectionOthersIntallmentsVO {
                return AgreementSectionOthersIntallmentsVO(
                        ProposalDetailsResponse.CREATOR.createFromParcel(parcel),
                        parcel.readString()!!,
                        parcel.readInt() != 0)
            }

            fun newVOArray(size: Int): Array<AgreementSectionOthersIntallmentsVO?> {
                return arrayOfNulls(size)
        }

    }
}
