/*
 * Holds the phone and identity data for a validation request, maps it to JSON keys through Gson
 * annotations, and passes it between Android components as a Parcelable. The companion's create
 * builds an instance from a UserCellPhoneDTO plus a document, a person type and a channel. The
 * defaults for ddd and number come from decryptString, which takes a shared lock because it works
 * through static fields of CipherState2. writeToParcel and the private Parcel constructor must
 * keep the same field order, and channel is written as a presence flag followed by its value.
 */
package com.daldadex.iti.common.domain.onboard.model.phone

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import com.google.gson.annotations.SerializedName
import com.daldadex.iti.common.domain.onboard.model.user.UserCellPhoneDTO
import crypto.CipherState2

/**
 * All seven fields, private ones included, feed equals, hashCode and toString, so a new field must
 * be added there and to both parcel paths.
 */
data class PhoneValidationDTO constructor(
    @SerializedName("ddi") private var ddi: String = "55",
    @SerializedName("ddd") private var ddd: String = decryptString(
        TextUtils.getOffsetBefore("", 0) + 1,
        intArrayOf(1522144151, 581116017)
    ).intern(),
    @SerializedName("phone_number") private var number: String = decryptString(
        -TextUtils.indexOf("", '0', 0),
        intArrayOf(1522144151, 581116017)
    ).intern(),
    @SerializedName("confirmation_method") private var channel: Int? = null,
    @SerializedName("cpf_cnpj") var document: String? = null,
    @SerializedName("person_type") private var personType: String? = null,
    @SerializedName("validation_id") private var validationId: String? = null
) : Parcelable {

    companion object {
        private val STRING_KEY = IntArray(18) // placeholder key

        @JvmField
        val CREATOR = object : Parcelable.Creator<PhoneValidationDTO> {
            override fun createFromParcel(parcel: Parcel): PhoneValidationDTO {
                return PhoneValidationDTO(parcel)
            }

            override fun newArray(size: Int): Array<PhoneValidationDTO?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Only ddd, number, channel, document and personType are set, so ddi keeps its default and
         * validationId stays null.
         */
        fun create(
            from: UserCellPhoneDTO,
            document: String,
            personType: String,
            channel: Int?
        ) =
            PhoneValidationDTO(
                ddd = from.areaCode,
                number = from.number,
                channel = channel,
                document = document,
                personType = personType
            )

        // Decodes an obfuscated string constant with a 16-round Feistel cipher.
        private fun decryptString(length: Int, data: IntArray): String {
            // The lock is needed because index, left and right live on CipherState2 and not in
            // locals, so two threads decoding at once would overwrite each other's block state.
            return synchronized(CipherState2.lock) {
                val block = CharArray(4)
                // Each pair of ints yields four chars, so out is twice data.size long, and
                // data.size must be even or data[index + 1] reads past the end.
                val out = CharArray(data.size shl 1)
                // Working on a copy means whatever permuteKeys does to the array leaves STRING_KEY
                // unchanged for the next call; its 18 entries are the 16 round keys plus the two
                // final keys.
                val keys = STRING_KEY.clone()
                CipherState2.index = 0
                while (CipherState2.index < data.size) {
                    block[0] = (data[CipherState2.index] shr 16).toChar()
                    block[1] = data[CipherState2.index].toChar()
                    block[2] = (data[CipherState2.index + 1] shr 16).toChar()
                    block[3] = data[CipherState2.index + 1].toChar()
                    // Splitting an int into high and low chars and joining them back gives the
                    // same int, so 0x00010002 becomes 0x0001 and 0x0002 and then 0x00010002 again.
                    CipherState2.left = (block[0].code shl 16) + block[1].code
                    CipherState2.right = (block[2].code shl 16) + block[3].code
                    CipherState2.permuteKeys(keys)
                    for (round in 0 until 16) {
                        CipherState2.left = CipherState2.left xor keys[round]
                        CipherState2.right = CipherState2.roundFunction(CipherState2.left) xor CipherState2.right
                        val swap = CipherState2.left
                        CipherState2.left = CipherState2.right
                        CipherState2.right = swap
                    }
                    // The loop ends with one swap too many, so this undoes it before keys[16] and
                    // keys[17] are mixed into right and left.
                    val swap = CipherState2.left
                    CipherState2.left = CipherState2.right
                    CipherState2.right = swap
                    CipherState2.right = swap xor keys[16]
                    CipherState2.left = CipherState2.left xor keys[17]
                    block[0] = (CipherState2.left ushr 16).toChar()
                    block[1] = CipherState2.left.toChar()
                    block[2] = (CipherState2.right ushr 16).toChar()
                    block[3] = CipherState2.right.toChar()
                    CipherState2.permuteKeys(keys)
                    out[CipherState2.index shl 1] = block[0]
                    out[(CipherState2.index shl 1) + 1] = block[1]
                    out[(CipherState2.index shl 1) + 2] = block[2]
                    out[(CipherState2.index shl 1) + 3] = block[3]
                    CipherState2.index += 2
                }
                // Only the first length chars are kept, so a length above twice data.size throws,
                // and a shorter one drops trailing chars of the last block.
                String(out, 0, length)
            }
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(ddi)
        parcel.writeString(ddd)
        parcel.writeString(number)
        // For a non-null channel the inner writeInt(1) runs while the when is evaluated, before
        // the outer writeInt of the value, so the parcel gets 1 and then the channel; a null
        // channel writes a single 0.
        parcel.writeInt(
            when (channel) {
                null -> 0
                else -> {
                    parcel.writeInt(1)
                    channel ?: 0
                }
            }
        )
        parcel.writeString(document)
        parcel.writeString(personType)
        parcel.writeString(validationId)
    }

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }

        if (other !is PhoneValidationDTO) {
            return false
        }

        return ddi == other.ddi &&
                ddd == other.ddd &&
                number == other.number &&
                channel == other.channel &&
                document == other.document &&
                personType == other.personType &&
                validationId == other.validationId
    }

    override fun hashCode(): Int {
        // Fields are folded in declaration order with the multiplier 31, and each null field
        // counts as 0.
        return (((((ddi.hashCode() * 31 +
                ddd.hashCode()) * 31 +
                number.hashCode()) * 31 +
                (channel?.hashCode() ?: 0)) * 31 +
                (document?.hashCode() ?: 0)) * 31 +
                (personType?.hashCode() ?: 0)) * 31 +
                (validationId?.hashCode() ?: 0)
    }

    /**
     * Reads in exactly the order writeToParcel writes, and the !! on ddi, ddd and number throws if
     * any of them comes back null.
     */
    private constructor(parcel: Parcel) : this(
        ddi = parcel.readString()!!,
        ddd = parcel.readString()!!,
        number = parcel.readString()!!,
        channel = when (parcel.readInt()) {
            // A flag of 0 means there is no channel and no further int; any other flag means the
            // next int is the channel value.
            0 -> null
            else -> parcel.readInt()
        },
        document = parcel.readString(),
        personType = parcel.readString(),
        validationId = parcel.readString()
    )

    override fun toString(): String {
        return "PhoneValidationDTO(ddi=$ddi, ddd=$ddd, number=$number, channel=$channel, " +
                "document=$document, personType=$personType, validationId=$validationId)"
    }
}
