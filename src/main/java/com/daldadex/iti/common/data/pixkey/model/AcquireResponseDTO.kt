/*
 * Models the response to acquiring a key: the operation, the key and its type, a status, claimer
 * and donor owners, and the donor participant. Gson fills it from JSON through the serialized
 * names. It travels between Android components as a Parcelable. writeToParcel and
 * CREATOR.createFromParcel must handle the fields in the same order, and each nullable nested
 * object is preceded by an int flag (0 for absent, 1 for present). equals, hashCode and toString
 * cover all seven fields.
 */
package com.daldadex.iti.common.data.pixkey.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.daldadex.iti.common.domain.pixkey.model.KeyTypeDTO

class AcquireResponseDTO(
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

    override fun describeContents() = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AcquireResponseDTO) return false

        if (operation !== other.operation) return false
        if (key != other.key) return false
        if (type !== other.type) return false
        if (status != other.status) return false
        if (claimer != other.claimer) return false
        if (donor != other.donor) return false
        if (donorParticipantDTO != other.donorParticipantDTO) return false

        return true
    }

    override fun hashCode(): Int {
        // Standard 31-multiplier hash, where a null field contributes 0; for example, a null
        // operation starts the result at 0 before the key's hash is added.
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
        return "AcquireResponseDTO(operation=$operation, key=$key, type=$type, status=$status, " +
            "claimer=$claimer, donor=$donor, donorParticipantDTO=$donorParticipantDTO)"
    }

    /**
     * Write order is flag plus operation, key, type, status, then flag plus claimer, donor and
     * donor participant. A null claimer writes a single 0, and the reader then skips the creator
     * for it.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (operation == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            operation!!.writeToParcel(parcel, flags)
        }
        parcel.writeString(key)
        // The type is written with writeParcelable, so the reader must use readParcelable with a
        // class loader, here this class's.
        parcel.writeParcelable(type, flags)
        parcel.writeString(status)
        if (claimer != null) {
            parcel.writeInt(1)
            claimer!!.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }
        if (donor == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            donor!!.writeToParcel(parcel, flags)
        }
        if (donorParticipantDTO == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            donorParticipantDTO!!.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<AcquireResponseDTO> {
        /**
         * Reads in exactly the write order. The key and type are asserted non-null with !!, so a
         * parcel holding a null key or type makes this throw.
         */
        override fun createFromParcel(parcel: Parcel): AcquireResponseDTO {
            return AcquireResponseDTO(
                parcel.readInt().let {
                    if (it == 0) null else OperationDTO.CREATOR.createFromParcel(parcel)
                },
                parcel.readString()!!,
                parcel.readParcelable<KeyTypeDTO>(AcquireResponseDTO::class.java.classLoader)!!,
                parcel.readString(),
                parcel.readInt().let {
                    // Claimer and donor share OwnerDTO's creator, so only their position in the
                    // parcel tells them apart.
                    if (it == 0) null else OwnerDTO.CREATOR.createFromParcel(parcel)
                },
                parcel.readInt().let {
                    if (it == 0) null else OwnerDTO.CREATOR.createFromParcel(parcel)
                },
                parcel.readInt().let {
                    if (it == 0) null else DonorParticipantDTO.CREATOR.createFromParcel(parcel)
                }
            )
        }

        /**
         * Returns an array of the requested size with every slot null, as Parcelable.Creator
         * expects.
         */
        override fun newArray(size: Int): Array<AcquireResponseDTO?> {
            return arrayOfNulls(size)
        }
    }
}
