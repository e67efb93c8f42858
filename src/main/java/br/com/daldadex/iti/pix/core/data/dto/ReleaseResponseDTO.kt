/*
 * Holds a response payload that Gson fills through its SerializedName mappings and that Android
 * components pass around as a Parcelable. writeToParcel and CREATOR.createFromParcel must stay
 * mirror images. Fields go out in constructor order, and each nullable nested object is preceded
 * by an int flag, 0 for absent and 1 for present. The reader checks that flag before it hands off
 * to the nested type's CREATOR. equals, hashCode and toString cover all seven fields.
 */
package br.com.daldadex.iti.pix.core.data.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class ReleaseResponseDTO(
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

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            // A null operation writes only the 0 flag, while a present one writes 1 followed by
            // its own fields. So the reader takes one int and then reads either nothing or an
            // OperationDTO.
            if (operation == null) {
                writeInt(0)
            } else {
                writeInt(1)
                operation!!.writeToParcel(parcel, flags)
            }
            // key and type are non-null and are written without a flag, so the reader calls
            // readString and KeyTypeDTO's CREATOR directly. status may be null because writeString
            // accepts null.
            writeString(key)
            type.writeToParcel(parcel, flags)
            writeString(status)
            // claimer and donor are both OwnerDTO, so on the reading side only their relative
            // order tells them apart.
            if (claimer == null) {
                writeInt(0)
            } else {
                writeInt(1)
                claimer!!.writeToParcel(parcel, flags)
            }
            if (donor == null) {
                writeInt(0)
            } else {
                writeInt(1)
                donor!!.writeToParcel(parcel, flags)
            }
            if (donorParticipantDTO == null) {
                writeInt(0)
            } else {
                writeInt(1)
                donorParticipantDTO!!.writeToParcel(parcel, flags)
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReleaseResponseDTO) return false

        return this.operation === other.operation &&
                this.key == other.key &&
                this.type === other.type &&
                this.status == other.status &&
                this.claimer == other.claimer &&
                this.donor == other.donor &&
                this.donorParticipantDTO == other.donorParticipantDTO
    }

    /**
     * Combines the fields with the usual 31 multiplier, and each null nullable field adds 0.
     */
    override fun hashCode(): Int {
        var result = operation?.hashCode() ?: 0
        result = 31 * result + key.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + (status?.hashCode() ?: 0)
        result = 31 * result + (claimer?.hashCode() ?: 0)
        result = 31 * result + (donor?.hashCode() ?: 0)
        result = 31 * result + (donorParticipantDTO?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ReleaseResponseDTO(operation=$operation, key=$key, type=$type," +
                " status=$status, claimer=$claimer, donor=$donor, donorParticipantDTO=$donorParticipantDTO)"
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ReleaseResponseDTO> {
            override fun createFromParcel(parcel: Parcel): ReleaseResponseDTO {
                // Reads in exactly the order used for writing. The !! on key holds because
                // writeToParcel always writes a non-null key, and it throws if the parcel was
                // built some other way.
                return ReleaseResponseDTO(
                        if (parcel.readInt() == 0) null else OperationDTO.CREATOR.createFromParcel(parcel),
                        parcel.readString()!!,
                        KeyTypeDTO.CREATOR.createFromParcel(parcel),
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else OwnerDTO.CREATOR.createFromParcel(parcel),
                        if (parcel.readInt() == 0) null else OwnerDTO.CREATOR.createFromParcel(parcel),
                        if (parcel.readInt() == 0) null else DonorParticipantDTO.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<ReleaseResponseDTO?> {
                return arrayOfNulls(size)
            }
        }
    }
}
