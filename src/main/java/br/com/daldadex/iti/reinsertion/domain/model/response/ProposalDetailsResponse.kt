/*
 * Wraps a ProposalDetails with optional AgreementConditions and a list of Message objects as
 * parsed by Gson, and parcels them as one unit. The write order is the details, then a marker and
 * the conditions, then a count and each message, and createFromParcel reads in that same order.
 */
package br.com.daldadex.iti.reinsertion.domain.model.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ProposalDetailsResponse(
    @field:SerializedName("proposal_details") val proposals: ProposalDetails,
    @field:SerializedName("agreement_condition") val agreementConditions: AgreementConditions?,
    @field:SerializedName("messages") private val messages: List<Message>
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        proposals.writeToParcel(dest, flags)
        // 0/1 marker tells the reader whether agreement conditions follow
        if (agreementConditions == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            agreementConditions.writeToParcel(dest, flags)
        }
        // The count goes first so the reader knows how many messages to read; an empty list writes
        // 0 and reads back as an empty list.
        dest.writeInt(messages.size)
        for (message in messages) {
            message.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<ProposalDetailsResponse> {
        override fun createFromParcel(parcel: Parcel): ProposalDetailsResponse {
            val details = ProposalDetails.CREATOR.createFromParcel(parcel)
            val conditions = if (parcel.readInt() == 0) null else AgreementConditions.CREATOR.createFromParcel(parcel)
            val size = parcel.readInt()
            // Capacity is preset to the count, e.g. 3 messages need no growth.
            val list = ArrayList<Message>(size)
            for (i in 0 until size) {
                list.add(Message.CREATOR.createFromParcel(parcel))
            }
            return ProposalDetailsResponse(details, conditions, list)
        }

        override fun newArray(size: Int): Array<ProposalDetailsResponse?> {
            return arrayOfNulls(size)
        }
    }
}
