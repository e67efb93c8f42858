/*
 * Request body made of a different-ownership part and a same-ownership part, serialized by Gson
 * under differentOwnership and sameOwnership. Parceling delegates each part to its own
 * writeToParcel and CREATOR, so the two parts sit back to back in the parcel.
 */
package br.com.daldadex.iti.pix.core.data.dto

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class LimitsMaxRequestDTO(
    @SerializedName("differentOwnership")
    private var differentOwnershipRequestDTO: DifferentOwnershipRequestDTO,
    @SerializedName("sameOwnership")
    private var sameOwnershipRequestDTO: SameOwnershipRequestDTO,
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        differentOwnershipRequestDTO.writeToParcel(parcel, flags)
        sameOwnershipRequestDTO.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LimitsMaxRequestDTO> {
        /**
         * Each nested CREATOR reads exactly what its writeToParcel wrote and leaves the parcel
         * position after it, so the same-ownership part can only be read correctly after the
         * different-ownership part.
         */
        override fun createFromParcel(parcel: Parcel): LimitsMaxRequestDTO {
            return LimitsMaxRequestDTO(
                DifferentOwnershipRequestDTO.CREATOR.createFromParcel(parcel),
                SameOwnershipRequestDTO.CREATOR.createFromParcel(parcel),
            )
        }

        override fun newArray(size: Int): Array<LimitsMaxRequestDTO?> {
            return arrayOfNulls(size)
        }
    }
}
