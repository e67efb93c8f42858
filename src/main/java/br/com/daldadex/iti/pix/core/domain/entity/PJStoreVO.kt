/*
 * Pairs an optional store description with a merchant holder, for Gson and for Parcel transport.
 * The merchant defaults to an empty holder and cannot be null, so it is parceled with no presence
 * flag, straight after the description.
 */
package br.com.daldadex.iti.pix.core.domain.entity

import android.os.Parcel
import android.os.Parcelable

import br.com.daldadex.iti.pix.core.data.dto.DestinationHolderDTO

import com.google.gson.annotations.SerializedName

data class PJStoreVO(
    @field:SerializedName(value = "description")
    val description: String? = null,
    @field:SerializedName(value = "merchant")
    val merchant: DestinationHolderDTO = DestinationHolderDTO()
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        DestinationHolderDTO.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(description)
        // The constructor expects the merchant's fields right after the description string, so the
        // two writes must stay in this order.
        merchant.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PJStoreVO> {
        override fun createFromParcel(parcel: Parcel): PJStoreVO = PJStoreVO(parcel)
        override fun newArray(size: Int): Array<PJStoreVO?> = arrayOfNulls(size)
    }
}
