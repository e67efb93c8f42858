/*
 * Carries a transaction's numeric value and optional type string as a Parcelable holder whose
 * fields are mapped by Gson. Parceling writes value then type, and the nested Creator reads them
 * back in that same order, so both sides must change together. equals and hashCode both use value
 * and type, and toString builds its text from two strings produced by the companion's decoder
 * placed around those fields.
 */
package br.com.daldadex.it.model.domain.common

import android.os.Parcel
import android.os.Parcelable
import android.text.AndroidCharacter
import android.view.View
import com.google.gson.annotations.SerializedName
import crypto.StringDecryptor

class TransactionInfoDTO(
    @SerializedName("value")
    private val value: Double = 0.0,
    @SerializedName("type")
    private val type: String? = null
) : Parcelable {

	companion object {
		// Decodes an obfuscated string literal by XOR-ing it with the key stream.
		private fun decryptString(i: Int, cs: CharArray): String {
			// Holds StringDecryptor.lock for the whole decode because index and step live on
			// StringDecryptor and are shared, so concurrent callers would disturb each other's
			// loop position.
			synchronized(StringDecryptor.lock) {
				var cs1 = StringDecryptor.deriveChars(xorKey, cs, i)
				StringDecryptor.index = 4
				while (StringDecryptor.index < cs1.size) {
					StringDecryptor.step = StringDecryptor.index - 4
					// From position 4 on, each char is XORed with one of the first four chars
					// (index mod 4) and with step times xorKey; for index 6, step is 2 and the
					// partner is cs1[2].
					cs1[StringDecryptor.index] = ((cs1[StringDecryptor.index].code.toLong() xor cs1[StringDecryptor.index % 4].code.toLong()).toLong() xor (StringDecryptor.step * xorKey).toLong()).toInt().toChar()
					StringDecryptor.index++
				}
				// Expects at least four chars, since the first four only feed the XOR and are
				// dropped here.
				return String(cs1, 4, cs1.size - 4)
			}
		}

		private var xorKey: Long = 0L

		private fun initKey() {
			xorKey = 8709744656717055358L
		}

		/**
		 * Sets xorKey when the companion initialises, before any decryptString call can read it.
		 */
		init {
			initKey()
		}

		@JvmField
		val CREATOR: Parcelable.Creator<TransactionInfoDTO> = Creator()
	}

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TransactionInfoDTO) return false
        // Checks value first, then type with null-aware ==, so two null types count as equal.
        if (value.equals(other.value).not()) return false
        return type == other.type
    }

    override fun hashCode(): Int {
        var result = value.hashCode()
        // A null type adds 0, matching equals treating two null types as equal.
        result = 31 * result + (type?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        decryptString(View.resolveSizeAndState(0, 0, 0), charArrayOf()).intern() + value + decryptString(AndroidCharacter.getMirror('0') - '0', charArrayOf()).intern() + type + ")"

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Order matters: readFromParcel reads a double, then a string.
        parcel.writeDouble(value)
        parcel.writeString(type)
    }

    class Creator : Parcelable.Creator<TransactionInfoDTO> {
        override fun createFromParcel(parcel: Parcel): TransactionInfoDTO {
            return readFromParcel(parcel)
        }

        override fun newArray(size: Int): Array<TransactionInfoDTO?> {
            return createArray(size)
        }

        fun readFromParcel(parcel: Parcel): TransactionInfoDTO =
            TransactionInfoDTO(parcel.readDouble(), parcel.readString())

        fun createArray(i: Int): Array<TransactionInfoDTO?> {
            return arrayOfNulls<TransactionInfoDTO>(i)
        }
    }
}
