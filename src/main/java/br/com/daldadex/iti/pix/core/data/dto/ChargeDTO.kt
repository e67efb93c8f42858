/*
 * Holds a charge read from JSON by Gson, with field names taken from @SerializedName, and carries
 * it between Android components as a Parcelable. writeToParcel and CREATOR.createFromParcel handle
 * the fields in one shared order: three strings, three nested parcelables, then the typed list.
 * Reordering either side alone shifts every later read.
 */
package br.com.daldadex.iti.pix.core.data.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ChargeDTO(
    @SerializedName("type") val type: String? = null,
    @SerializedName("status") val status: String? = null,
    @SerializedName("requested_info_from_payer") val requestedInfoFromPayer: String? = null,
    @SerializedName("amount") val amount: AmountDTO? = null,
    @SerializedName("debtor") val debtor: DebtorDTO? = null,
    @SerializedName("dates") val dates: DatesDTO? = null,
    @SerializedName("additional_info") val additionalInfo: List<AdditionalInfoDTO>? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(status)
        parcel.writeString(requestedInfoFromPayer)
        // writeParcelable records a null nested DTO as null, and the matching readParcelable in
        // createFromParcel returns null for it.
        parcel.writeParcelable(amount, flags)
        parcel.writeParcelable(debtor, flags)
        parcel.writeParcelable(dates, flags)
        // writeTypedList marks a null list, so createTypedArrayList reads a missing additionalInfo
        // back as null, not as an empty list.
        parcel.writeTypedList(additionalInfo)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ChargeDTO> {
        /**
         * Each readParcelable gets the nested type's own class loader, and the list is rebuilt
         * element by element with AdditionalInfoDTO.CREATOR.
         */
        override fun createFromParcel(parcel: Parcel) = ChargeDTO(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            @Suppress("DEPRECATION") parcel.readParcelable(AmountDTO::class.java.classLoader),
            @Suppress("DEPRECATION") parcel.readParcelable(DebtorDTO::class.java.classLoader),
            @Suppress("DEPRECATION") parcel.readParcelable(DatesDTO::class.java.classLoader),
            parcel.createTypedArrayList(AdditionalInfoDTO.CREATOR)
        )

        override fun newArray(size: Int): Array<ChargeDTO?> = arrayOfNulls(size)
    }
}
