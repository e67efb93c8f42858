/*
 * Holds a pix key and its ownership details read from JSON: type, status, owner, dates, donor
 * participant, end-to-end id, period ends and reason. Only key and type are non-null; every other
 * field is optional. writeToParcel writes the nested objects in place rather than through
 * writeParcelable, and createFromParcel reads them in the same order. The two methods must
 * therefore change together.
 */
package br.com.daldadex.iti.pix.core.data.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class KeyDTO(
    @SerializedName("key") val key: String,
    @SerializedName("type") val type: KeyTypeDTO,
    @SerializedName("status") val status: PixKeyStatus? = null,
    @SerializedName("owner") val owner: OwnerDTO? = null,
    @SerializedName("createdAt") val createdAt: String? = null,
    @SerializedName("updatedAt") val updatedAt: String? = null,
    @SerializedName("ownershipDate") val ownershipDate: String? = null,
    @SerializedName("donorParticipant") val donorParticipant: DonorParticipantDTO? = null,
    @SerializedName("endToEndId") val endToEndId: String? = null,
    @SerializedName("amountExpirationDays") val amountExpirationDays: Int? = null,
    @SerializedName("completionPeriodEnd") val completionPeriodEnd: String? = null,
    @SerializedName("resolutionPeriodEnd") val resolutionPeriodEnd: String? = null,
    @SerializedName("reason") val ownershipReason: OwnershipReason? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        // The key type writes itself inline as its name, and KeyTypeDTO.CREATOR reads that name
        // straight back, with no class name in between.
        type.writeToParcel(parcel, flags)
        parcel.writeString(status?.name)
        // A 0 or 1 flag before owner, and again before donorParticipant, tells createFromParcel
        // whether the nested fields follow. For a null owner, only the 0 is written.
        parcel.writeInt(if (owner == null) 0 else 1)
        owner?.writeToParcel(parcel, flags)
        parcel.writeString(createdAt)
        parcel.writeString(updatedAt)
        parcel.writeString(ownershipDate)
        parcel.writeInt(if (donorParticipant == null) 0 else 1)
        donorParticipant?.writeToParcel(parcel, flags)
        parcel.writeString(endToEndId)
        parcel.writeValue(amountExpirationDays)
        parcel.writeString(completionPeriodEnd)
        parcel.writeString(resolutionPeriodEnd)
        parcel.writeString(ownershipReason?.name)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<KeyDTO> {
        /**
         * key is non-null, so a parcel written by writeToParcel always holds a string at this
         * point and the !! succeeds. The status and reason strings go through valueOf, which
         * throws for names their enums lack.
         */
        override fun createFromParcel(parcel: Parcel) = KeyDTO(
            key = parcel.readString()!!,
            type = KeyTypeDTO.CREATOR.createFromParcel(parcel),
            status = parcel.readString()?.let { PixKeyStatus.valueOf(it) },
            owner = if (parcel.readInt() == 0) null else OwnerDTO.CREATOR.createFromParcel(parcel),
            createdAt = parcel.readString(),
            updatedAt = parcel.readString(),
            ownershipDate = parcel.readString(),
            donorParticipant = if (parcel.readInt() == 0) null else DonorParticipantDTO.CREATOR.createFromParcel(parcel),
            endToEndId = parcel.readString(),
            amountExpirationDays = parcel.readValue(Int::class.java.classLoader) as Int?,
            completionPeriodEnd = parcel.readString(),
            resolutionPeriodEnd = parcel.readString(),
            ownershipReason = parcel.readString()?.let { OwnershipReason.valueOf(it) }
        )

        override fun newArray(size: Int): Array<KeyDTO?> = arrayOfNulls(size)
    }
}
