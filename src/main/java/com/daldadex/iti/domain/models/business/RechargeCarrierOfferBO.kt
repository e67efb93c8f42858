/*
 * Carries one carrier recharge offer across Android Parcels and decides whether its validity text
 * counts as valid by comparing it with a string rebuilt at run time by decryptString from a static
 * key table. The companion fills that table in its init block before anything calls decryptString.
 * writeToParcel and Creator.createFromParcel must handle the fields in the same order.
 */
package com.daldadex.iti.domain.models.business

import android.os.Parcel
import android.os.Parcelable
import android.os.SystemClock
import crypto.CipherState2
import kotlin.math.sign

data class RechargeCarrierOfferBO(
    val id: String,
    val amount: String,
    val validity: String?,
    val enable: Boolean
) : Parcelable {

    /**
     * True only when validity is present and differs from the rebuilt string. The length argument
     * is the sign of the time since boot, which counts up from zero, so the rebuilt string keeps
     * at most one char.
     */
    val isValid: Boolean
        get() = validity != null && validity != decryptString(
            SystemClock.elapsedRealtime().sign,
            intArrayOf(1773161342, -474189143)
        ).intern()

    /**
     * Writes id, amount, validity, then enable as 1 or 0. Creator reads them in exactly this
     * order, so a new field must go in the same position in both.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(amount)
        parcel.writeString(validity)
        parcel.writeInt(if (enable) 1 else 0)
    }

    override fun describeContents() = 0

    class Creator : Parcelable.Creator<RechargeCarrierOfferBO> {
        /**
         * readString()!! throws if id or amount came back null. validity stays nullable, and any
         * nonzero int reads as enabled.
         */
        override fun createFromParcel(parcel: Parcel) = RechargeCarrierOfferBO(
            id = parcel.readString()!!,
            amount = parcel.readString()!!,
            validity = parcel.readString(),
            enable = parcel.readInt() != 0
        )

        override fun newArray(size: Int) = arrayOfNulls<RechargeCarrierOfferBO>(size)
    }

    companion object {
        /**
         * Shared key table. decryptString reads keys[0] through keys[17], so it needs at least 18
         * entries.
         */
        private var cipherKeys = IntArray(0)

        /**
         * Runs when the companion is first loaded, so the table is filled before isValid can reach
         * decryptString.
         */
        init {
            initKeys()
        }

        @JvmField
        val CREATOR: Parcelable.Creator<RechargeCarrierOfferBO> = Creator()

        private fun initKeys() {
            cipherKeys = intArrayOf(
                -564296393,
                236874875,
                671969375,
                1140011610,
                -481552316,
                418210729,
                404359555,
                -1826751635,
                2080121286,
                1639759007,
                221799757,
                -1472198423,
                -350801429,
                -1809075142,
                648053048,
                -637030627,
                1025197730,
                1951434386
            )
        }

        // Decodes an obfuscated string literal, two ints (four chars) per block.
        private fun decryptString(length: Int, data: IntArray): String {
            // Each pair of ints in data yields four chars, the high and low 16 bits of each int.
            val block = CharArray(4)
            val result = CharArray(data.size shl 1)
            // Works on a copy because expandKeys changes the keys after each block. The copy
            // restarts the key sequence on every call, and cipherKeys stays as loaded.
            val keys = cipherKeys.copyOf()

            // CipherState2 keeps index, left and right in shared fields. The lock stops concurrent
            // calls from overwriting each other's state in the middle of a block.
            return synchronized(CipherState2.lock) {
                CipherState2.index = 0
                // data.size must be even, because each pass also reads data[index + 1].
                while (CipherState2.index < data.size) {
                    block[0] = (data[CipherState2.index] shr 16).toChar()
                    block[1] = data[CipherState2.index].toChar()
                    block[2] = (data[CipherState2.index + 1] shr 16).toChar()
                    block[3] = data[CipherState2.index + 1].toChar()
                    // Splitting into chars and joining them again gives back the original int. For
                    // example, 0x00010002 becomes chars 1 and 2, then 0x00010002 again.
                    CipherState2.left = (block[0].code shl 16) + block[1].code
                    CipherState2.right = (block[2].code shl 16) + block[3].code
                    CipherState2.expandKeys(keys)
                    // Sixteen rounds use keys[0] to keys[15]. In each round, left is xored with
                    // its key and mixed into right, and then the halves are swapped.
                    for (round in 0 until 16) {
                        CipherState2.left = CipherState2.left xor keys[round]
                        CipherState2.right = CipherState2.mix(CipherState2.left) xor CipherState2.right
                        // swap halves
                        val previousLeft = CipherState2.left
                        CipherState2.left = CipherState2.right
                        CipherState2.right = previousLeft
                    }
                    // Reverses the swap from the last round before the final xors with keys[16]
                    // and keys[17].
                    val previousLeft = CipherState2.left
                    CipherState2.left = CipherState2.right
                    CipherState2.right = previousLeft
                    CipherState2.right = CipherState2.right xor keys[16]
                    CipherState2.left = CipherState2.left xor keys[17]
                    block[0] = (CipherState2.left ushr 16).toChar()
                    block[1] = CipherState2.left.toChar()
                    block[2] = (CipherState2.right ushr 16).toChar()
                    block[3] = CipherState2.right.toChar()
                    CipherState2.expandKeys(keys)
                    // The output position is twice the int index, so ints 2 and 3 fill chars 4 to
                    // 7.
                    val output = CipherState2.index shl 1
                    result[output] = block[0]
                    result[output + 1] = block[1]
                    result[output + 2] = block[2]
                    result[output + 3] = block[3]
                    CipherState2.index += 2
                }
                // Keeps only the first length chars of the decoded buffer.
                String(result, 0, length)
            }
        }
    }
}
