/*
 * Bundles the home response's three page DTOs and account id, which Gson deserializes. Parceling
 * writes each nested page inline into the same parcel, followed by the id.
 */
package br.com.daldadex.iti.safelist.data.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class HomeResponseDTO(
    @SerializedName("safelist_page")
    val safeListPage: SafeListPageDTO,
    @SerializedName("input_key_page")
    val inputKeyPage: InputKeyPageDTO,
    @SerializedName("exclusion_page")
    val exclusionPage: ExclusionPageDTO,
    @SerializedName("account_id")
    val accountId: String
) : Parcelable {
    /**
     * Reads the safelist page, the input key page, the exclusion page and then the account id, the
     * same order writeToParcel uses. Changing the order on either side shifts every later field.
     */
    constructor(parcel: Parcel) : this(
        SafeListPageDTO.CREATOR.createFromParcel(parcel),
        InputKeyPageDTO.createFromParcel(parcel),
        ExclusionPageDTO.createFromParcel(parcel),
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        safeListPage.writeToParcel(parcel, flags)
        inputKeyPage.writeToParcel(parcel, flags)
        exclusionPage.writeToParcel(parcel, flags)
        parcel.writeString(accountId)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<HomeResponseDTO> {
        override fun createFromParcel(parcel: Parcel) = HomeResponseDTO(parcel)

        override fun newArray(size: Int): Array<HomeResponseDTO?> = arrayOfNulls(size)
    }
}
