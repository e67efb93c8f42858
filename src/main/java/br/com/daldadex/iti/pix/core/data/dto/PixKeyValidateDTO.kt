/*
 * Holds the result of validating a Pix key, filled by Gson from the JSON names in the annotations,
 * and carries it between Android components as a Parcelable. writeToParcel writes the fields in
 * constructor order, with an int marker before each optional nested DTO. Creator.createDto reads
 * them back in that same order, so the two must change together. equals and hashCode cover every
 * constructor field. Several members also update two counters in the companion object, which all
 * instances share rather than each object keeping its own.
 */
package br.com.daldadex.iti.pix.core.data.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import crypto.CipherState

/**
 * Only key, keyType and isIspbIti are non-nullable. key goes through readString()!! in createDto,
 * and keyType is parcelled without a null marker, so both must be present when an instance is
 * written.
 */
class PixKeyValidateDTO(
    @SerializedName("created_at")
    private val createdAt: String?,
    @SerializedName("donor_participant")
    private val donorParticipant: DonorParticipantDTO?,
    @SerializedName("end_to_end_id")
    private val endToEndId: String?,
    @SerializedName("key_name")
    private val key: String,
    @SerializedName("operation")
    private val operation: String?,
    @SerializedName("owner")
    private val owner: OwnerDTO?,
    @SerializedName("ownership_date")
    private val ownershipDate: String?,
    @SerializedName("registered_at")
    private val registeredAt: String?,
    @SerializedName("status")
    private val statusPix: String?,
    @SerializedName("key_type")
    private val keyType: KeyTypeDTO,
    @SerializedName("updated_at")
    private val updatedAt: String?,
    @SerializedName("is_ispb_iti")
    private val isIspbIti: Boolean
) : Parcelable {

    override fun describeContents(): Int {
        val step = counterSeed + 5
        counter = step % 128
        val result = if (step % 2 != 0) 1 else 0
        val next = counterSeed + 101
        counter = next % 128
        return result
    }

    /**
     * Checks identity first and rejects null and other types. It then compares fields in
     * constructor order and returns at the first one that differs. Nested DTOs are compared with
     * their own equals.
     */
    override fun equals(other: Any?): Boolean {
        val i = counterSeed + 17
        counter = i % 128
        i % 2
        if (this === other) return true
        if (other !is PixKeyValidateDTO) return false

        if (createdAt != other.createdAt) return false
        if (donorParticipant != other.donorParticipant) return false
        if (endToEndId != other.endToEndId) return false
        if (key != other.key) {
            val step = counter + 93
            counterSeed = step % 128
            step % 2
            return false
        }
        if (operation != other.operation) return false
        if (owner != other.owner) {
            val step = counter + 71
            counterSeed = step % 128
            return step % 2 == 0
        }
        if (ownershipDate != other.ownershipDate) {
            val step = counterSeed + 103
            counter = step % 128
            return step % 2 != 0
        }
        if (registeredAt != other.registeredAt) return false
        if (statusPix != other.statusPix) {
            val step = counterSeed + 83
            counter = step % 128
            step % 2
            return false
        }
        if (keyType != other.keyType) {
            val step = counter + 119
            counterSeed = step % 128
            step % 2
            return false
        }
        if (updatedAt != other.updatedAt) {
            val step = counter + 1
            counterSeed = step % 128
            step % 2
            return false
        }
        return isIspbIti == other.isIspbIti
    }

    /**
     * Folds each field in constructor order as result = 31 * result + fieldHash, using 0 for most
     * null fields and 1 or 0 for isIspbIti. Nested DTOs contribute their own hashCode.
     */
    override fun hashCode(): Int {
        var result = createdAt?.hashCode() ?: 0
        val donorHash = if (donorParticipant == null) {
            val step = counterSeed + 57
            counter = step % 128
            0
        } else {
            donorParticipant.hashCode()
        }
        result = 31 * result + donorHash
        result = 31 * result + (endToEndId?.hashCode() ?: 0)
        result = 31 * result + key.hashCode()
        val operationHash = if (operation != null) {
            operation.hashCode()
        } else {
            val step = counterSeed + 33
            counter = step % 128
            0
        }
        result = 31 * result + operationHash
        result = 31 * result + (owner?.hashCode() ?: 0)
        result = 31 * result + (ownershipDate?.hashCode() ?: 0)
        val registeredAtHash = if (registeredAt == null) {
            0
        } else {
            val hash = registeredAt.hashCode()
            val step = counter + 75
            counterSeed = step % 128
            hash
        }
        result = 31 * result + registeredAtHash
        // A missing status contributes 1 or 0 depending on the counter's parity
        val statusHash = if (statusPix == null) {
            val step = counterSeed + 75
            counter = step % 128
            if (step % 2 != 0) 1 else 0
        } else {
            statusPix.hashCode()
        }
        result = 31 * result + statusHash
        result = 31 * result + keyType.hashCode()
        result = 31 * result + (updatedAt?.hashCode() ?: 0)
        result = 31 * result + (if (isIspbIti) 1 else 0)
        return result
    }

    override fun toString(): String {
        val step = counterSeed + 123
        counter = step % 128
        step % 2
        return "PixKeyValidateDTO(createdAt=$createdAt, donorParticipant=$donorParticipant, endToEndId=$endToEndId, key=$key, operation=$operation, ownerDTO=$owner, ownershipDate=$ownershipDate, registeredAt=$registeredAt, statusPix=$statusPix, type=$keyType, updatedAt=$updatedAt$isIspbIti)"
    }

    /**
     * A Parcel stores no field names, so this write order is the format. createDto must read the
     * same fields, with the same markers, in the same order, or every later field is read from the
     * wrong position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val step = counterSeed + 5
        counter = step % 128
        step % 2
        parcel.writeString(createdAt)
        // 0 marks a missing donor. Otherwise 1 is followed inline by the donor's own parcel data,
        // which createDto hands to DonorParticipantDTO.CREATOR.
        if (donorParticipant == null) {
            val next = counterSeed + 37
            counter = next % 128
            next % 2
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            donorParticipant.writeToParcel(parcel, flags)
            val next = counter + 27
            counterSeed = next % 128
            next % 2
        }
        parcel.writeString(endToEndId)
        parcel.writeString(key)
        parcel.writeString(operation)
        // Same marker scheme as the donor: 0 for absent, or 1 followed by the owner's parcel data.
        if (owner == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            owner.writeToParcel(parcel, flags)
            val next = counter + 59
            counterSeed = next % 128
            next % 2
        }

        parcel.writeString(ownershipDate)
        parcel.writeString(registeredAt)
        parcel.writeString(statusPix)
        // No marker here: keyType is non-nullable, and createDto always reads one KeyTypeDTO at
        // this point.
        keyType.writeToParcel(parcel, flags)
        parcel.writeString(updatedAt)
        // Booleans travel as 1 or 0, and createDto treats any non-zero int as true.
        parcel.writeInt(if (isIspbIti) 1 else 0)
    }

    class Creator : Parcelable.Creator<PixKeyValidateDTO> {

        override fun createFromParcel(parcel: Parcel): PixKeyValidateDTO {
            return createDto(parcel)
        }

        override fun newArray(size: Int): Array<PixKeyValidateDTO?> {
            return newDtoArray(size)
        }

        /**
         * Kotlin evaluates constructor arguments left to right, so these reads consume the parcel
         * in exactly the order writeToParcel wrote it.
         */
        fun createDto(parcel: Parcel): PixKeyValidateDTO {
            return PixKeyValidateDTO(
                parcel.readString(),
                if (parcel.readInt() == 0) {
                    null
                } else {
                    DonorParticipantDTO.CREATOR.createFromParcel(parcel)
                },
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString(),
                if (parcel.readInt() != 0) {
                    OwnerDTO.CREATOR.createFromParcel(parcel)
                } else {
                    null
                },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                KeyTypeDTO.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readInt() != 0
            )
        }

        /**
         * Returns size empty slots for the caller to fill, and size 0 gives an empty array.
         */
        fun newDtoArray(size: Int): Array<PixKeyValidateDTO?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        // Rolling counters updated by most members; several results depend on their parity
        private var counterSeed: Int
        /**
         * Kept in 0..127 by the % 128 on every update. For example, with counterSeed at 125 after
         * init, describeContents sets counter to (125 + 5) % 128 = 2.
         */
        private var counter: Int = 0
        private var cipherKeyInt: Int = 0
        private var cipherKeyChar: Char = '\u0000'
        private var cipherKeyLong: Long = 0

        /**
         * Runs once when the companion is initialized, after the property initializers above.
         */
        init {
            counterSeed = 1
            initCipherKeys()
            // counter is still 0 at this point, so counterSeed goes from 1 to (0 + 125) % 128 =
            // 125.
            val step = counter + 125
            counterSeed = step % 128
            step % 2
        }

        private fun initCipherKeys() {
            cipherKeyInt = 0
            cipherKeyChar = '\u2d6f'
            cipherKeyLong = 0L
        }

        private fun decryptString(bufferIndex: Char, permutation: CharArray, locations: CharArray, buffer: CharArray, processingCounter: Int): String {
            synchronized(CipherState.lock) {
                val workingPerm = permutation.clone()
                val workingLoc = locations.clone()
                workingPerm[0] = (workingPerm[0].toInt() xor bufferIndex.toInt()).toChar()
                workingLoc[2] = (workingLoc[2] + processingCounter)
                val output = CharArray(buffer.size)
                CipherState.index = 0
                while (CipherState.index < output.size) {
                    val highIdx = (CipherState.index + 2) % 4
                    val lowIdx = (CipherState.index + 3) % 4
                    CipherState.mixed = ((((workingPerm[CipherState.index % 4].toInt() * 32718) + workingLoc[highIdx].toInt()) % 65535).toInt()).toChar()
                    workingLoc[lowIdx] = (((((workingPerm[lowIdx].toInt() * 32718) + workingLoc[highIdx].toInt())) / 65535).toInt()).toChar()
                    workingPerm[lowIdx] = CipherState.mixed
                    output[CipherState.index] = (buffer[CipherState.index].toInt() xor workingPerm[lowIdx].toInt() xor cipherKeyLong.toInt() xor cipherKeyInt xor cipherKeyChar.toInt()).toChar()
                    CipherState.index++
                }
                return String(output)
            }
        }

        @JvmField
        val CREATOR: Parcelable.Creator<PixKeyValidateDTO> = Creator()
    }
}
