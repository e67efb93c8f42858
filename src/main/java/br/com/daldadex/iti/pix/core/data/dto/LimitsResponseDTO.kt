/*
 * Holds the limits payload, which Gson maps from JSON onto four nested response objects and one
 * flag, and passes it between Android components as a Parcelable. The parcel constructor reads
 * fields in exactly the order writeToParcel writes them. First come the four nested objects, each
 * through its own writer and CREATOR, then the flag as an int. Adding or reordering a field means
 * changing both sides together, or later reads pick up the wrong bytes.
 */
package br.com.daldadex.iti.pix.core.data.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class LimitsResponseDTO(
    @SerializedName("differentOwnership")
    val differentOwnershipResponse: DifferentOwnershipResponseDTO,
    @SerializedName("sameOwnership")
    val sameOwnershipResponse: SameOwnershipResponseDTO,
    @SerializedName("withdrawChangeDay")
    val withdrawChangeDayResponse: WithdrawChangeDayResponseDTO,
    @SerializedName("withdrawChangeEvening")
    val withdrawChangeEveningResponse: WithdrawChangeEveningResponseDTO,
    @SerializedName("enableRequestLimit")
    val enableRequestLimit: Boolean
) : Parcelable {
    /**
     * No presence marker comes before the nested objects, so all four must be non-null when
     * written. The final int maps 0 to false and any other value to true.
     */
    constructor(parcel: Parcel) : this(
        DifferentOwnershipResponseDTO.CREATOR.createFromParcel(
            parcel
        ),
        SameOwnershipResponseDTO.CREATOR.createFromParcel(
            parcel
        ),
        WithdrawChangeDayResponseDTO.CREATOR.createFromParcel(
            parcel
        ),
        WithdrawChangeEveningResponseDTO.CREATOR.createFromParcel(
            parcel
        ),
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        differentOwnershipResponse.writeToParcel(parcel, flags)
        sameOwnershipResponse.writeToParcel(parcel, flags)
        withdrawChangeDayResponse.writeToParcel(parcel, flags)
        withdrawChangeEveningResponse.writeToParcel(parcel, flags)
        parcel.writeInt(if (enableRequestLimit) 1 else 0)
    }

    override fun describeContents(): Int = 0

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android's
     * Parcelable lookup requires.
     */
    companion object CREATOR : Parcelable.Creator<LimitsResponseDTO> {
        override fun createFromParcel(parcel: Parcel): LimitsResponseDTO =
            LimitsResponseDTO(
                parcel
            )

        override fun newArray(size: Int): Array<LimitsResponseDTO?> = arrayOfNulls(size)
    }
}
