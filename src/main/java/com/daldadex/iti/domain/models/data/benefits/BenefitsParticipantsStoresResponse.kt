/*
 * Carries one page of participating-store results that Gson decodes from the JSON keys in the
 * annotations, and lets Android pass the page between components as a Parcel. writeToParcel and
 * CREATOR.createFromParcel must stay in step: the list goes first, then the seven paging values in
 * declaration order.
 */
package com.daldadex.iti.domain.models.data.benefits

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BenefitsParticipantsStoresResponse(
    @SerializedName("content") var participantsList: List<ParticipantInfoVO>,
    @SerializedName("totalElements") var totalElements: Int,
    @SerializedName("totalPages") var totalPages: Int,
    @SerializedName("last") var isLast: Boolean,
    @SerializedName("numberOfElements") var numberOfElements: Int,
    @SerializedName("first") var isFirst: Boolean,
    @SerializedName("size") var size: Int,
    @SerializedName("number") var number: Int
): Parcelable {

    companion object CREATOR : Parcelable.Creator<BenefitsParticipantsStoresResponse> {
        override fun createFromParcel(parcel: Parcel): BenefitsParticipantsStoresResponse = with(parcel){
            // Reads the count that writeToParcel wrote, then rebuilds that many entries from the
            // same parcel; a count of 0 gives an empty list.
            val participantsList = mutableListOf<ParticipantInfoVO>().apply {
                val size = parcel.readInt()
                for (i in 0 until size) {
                    add(ParticipantInfoVO.createFromParcel(parcel))
                }
            }
            // These arguments read the remaining ints by position, so their order must match the
            // writes after the list; a mismatch silently swaps values.
            BenefitsParticipantsStoresResponse(
                participantsList,
                readInt(),
                readInt(),
                readInt() != 0,
                readInt(),
                readInt() != 0,
                readInt(),
                readInt()
            )
        }

        override fun newArray(size: Int): Array<BenefitsParticipantsStoresResponse?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest){
        writeInt(participantsList.size)
        participantsList.forEach {
            it.writeToParcel(this, flags)
        }

        writeInt(totalElements)
        writeInt(totalPages)
        // Booleans are sent as ints: true is written as 1 and false as 0, and the reader treats
        // any nonzero value as true.
        writeInt(if(this@BenefitsParticipantsStoresResponse.isLast) 1 else 0)
        writeInt(numberOfElements)
        writeInt(if(this@BenefitsParticipantsStoresResponse.isFirst) 1 else 0)
        writeInt(size)
        writeInt(number)
    }
}
