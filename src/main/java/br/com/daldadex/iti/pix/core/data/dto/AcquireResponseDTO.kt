/*
 * Holds a response made of an operation, a key, a key type, a status, a claimer, a donor and a
 * donor participant. Gson fills it from JSON using the serialized names, and Android can pass it
 * between components as a Parcelable. The Parcel constructor must read fields in exactly the order
 * writeToParcel writes them. Nested DTOs are written and read through their own CREATOR objects.
 */
package br.com.daldadex.iti.pix.core.data.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AcquireResponseDTO(
        @SerializedName("operation")
        private var operation: OperationDTO?,
        @SerializedName("key")
        private var key: String,
        @SerializedName("type")
        private var type: KeyTypeDTO,
        @SerializedName("status")
        private var status: String?,
        @SerializedName("claimer")
        private var claimer: OwnerDTO?,
        @SerializedName("donor")
        private var donor: OwnerDTO?,
        @SerializedName("donorParticipant")
        private var donorParticipantDTO: DonorParticipantDTO?
) : Parcelable {
    /**
     * A presence flag of 0 yields null and any other value reads the nested object; the !! on key
     * makes a null key string throw.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt().let { if (it == 0) null else OperationDTO.CREATOR.createFromParcel(parcel) },
            parcel.readString()!!,
            KeyTypeDTO.CREATOR.createFromParcel(parcel),
            parcel.readString(),
            parcel.readInt().let { if (it == 0) null else OwnerDTO.CREATOR.createFromParcel(parcel) },
            parcel.readInt().let { if (it == 0) null else OwnerDTO.CREATOR.createFromParcel(parcel) },
            parcel.readInt().let { if (it == 0) null else DonorParticipantDTO.CREATOR.createFromParcel(parcel) }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each nullable member is preceded by a presence flag: 1 when written, 0 when null
        parcel.writeInt(if (operation != null) 1 else 0)
        operation?.writeToParcel(parcel, flags)
        parcel.writeString(key)
        // type is non-null, so it is written with no presence flag and read back directly.
        type.writeToParcel(parcel, flags)
        // status is nullable, but writeString and readString carry null themselves, so it needs no
        // flag.
        parcel.writeString(status)
        parcel.writeInt(if (claimer != null) 1 else 0)
        claimer?.writeToParcel(parcel, flags)
        parcel.writeInt(if (donor != null) 1 else 0)
        donor?.writeToParcel(parcel, flags)
        parcel.writeInt(if (donorParticipantDTO != null) 1 else 0)
        donorParticipantDTO?.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion must be named CREATOR so Android can find it as the Parcelable creator.
     */
    companion object CREATOR : Parcelable.Creator<AcquireResponseDTO> {
        override fun createFromParcel(parcel: Parcel): AcquireResponseDTO {
            return AcquireResponseDTO(parcel)
        }

        override fun newArray(size: Int): Array<AcquireResponseDTO?> {
            return arrayOfNulls(size)
        }
    }
}
