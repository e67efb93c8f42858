/*
 * Request body with four nested parts: different-ownership, same-ownership, and day and evening
 * withdraw-change settings, each mapped by Gson to its own JSON name. Parceling writes the four
 * parts one after another through their own writeToParcel, and CREATOR reads them back in that
 * same order.
 */
package br.com.daldadex.iti.pix.core.data.dto

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class LimitsRequestDTO(
    @SerializedName("differentOwnership")
    private var differentOwnershipRequestDTO: DifferentOwnershipRequestDTO,
    @SerializedName("sameOwnership")
    private var sameOwnershipRequestDTO: SameOwnershipRequestDTO,
    @SerializedName("withdrawChangeDay")
    private var withdrawChangeDayRequestDTO: WithdrawChangeDayRequestDTO,
    @SerializedName("withdrawChangeEvening")
    private var withdrawChangeEveningRequestDTO: WithdrawChangeEveningRequestDTO,
) : Parcelable {
    /**
     * This order is the parcel layout; createFromParcel must follow it exactly, and adding a part
     * means appending it in both places.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        differentOwnershipRequestDTO.writeToParcel(parcel, flags)
        sameOwnershipRequestDTO.writeToParcel(parcel, flags)
        withdrawChangeDayRequestDTO.writeToParcel(parcel, flags)
        withdrawChangeEveningRequestDTO.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LimitsRequestDTO> {
        override fun createFromParcel(parcel: Parcel): LimitsRequestDTO {
            // Each CREATOR continues from where the previous one stopped, so reading the evening
            // part before the day part would decode the day bytes as the evening type.
            return LimitsRequestDTO(
                DifferentOwnershipRequestDTO.CREATOR.createFromParcel(parcel),
                SameOwnershipRequestDTO.CREATOR.createFromParcel(parcel),
                WithdrawChangeDayRequestDTO.CREATOR.createFromParcel(parcel),
                WithdrawChangeEveningRequestDTO.CREATOR.createFromParcel(parcel),
            )
        }

        override fun newArray(size: Int): Array<LimitsRequestDTO?> {
            return arrayOfNulls(size)
        }
    }
}
