/*
 * Wraps a title and the icon, title and description of two items as a Parcelize-generated
 * Parcelable navigation argument. Its companion allocates an 18-entry key table when it loads. It
 * also holds a private block decoder that turns each pair of ints into four chars. The decoder
 * works under CipherState2's lock because its working values live in CipherState2 fields.
 */
package com.daldadex.iti.features.openbankinguserconsent.ui.navigationargs

import android.os.Parcelable
import crypto.CipherState2
import kotlinx.parcelize.Parcelize

@Parcelize
data class WeTakeCareNavArgs(
    val title: String,
    val firstItemIcon: String,
    val firstItemTitle: String,
    val firstItemDescription: String,
    val secondItemIcon: String,
    val secondItemTitle: String,
    val secondItemDescription: String
): Parcelable {
    companion object {
        /**
         * Assigned by the companion's init block, so it is set before any use.
         */
        private lateinit var roundKeys: IntArray

        init {
            initRoundKeys()
        }

        // Key table used by decryptString.
        private fun initRoundKeys() {
            roundKeys = IntArray(18)
        }

        // Decodes an obfuscated string with a 16-round Feistel cipher, two ints per block.
        private fun decryptString(length: Int, encoded: IntArray): String {
            // index, left and right are shared CipherState2 fields, so concurrent calls would
            // overwrite each other's state without this lock.
            synchronized(CipherState2.lock) {
                val block = CharArray(4)
                // Each int yields two chars, so 6 ints give 12 chars.
                val chars = CharArray(encoded.size shl 1)
                // Works on a copy, so scheduleKeys leaves the table itself unchanged.
                val keys = roundKeys.clone()
                CipherState2.index = 0

                while (CipherState2.index < encoded.size) {
                    block[0] = (encoded[CipherState2.index] shr 16).toChar()
                    block[1] = encoded[CipherState2.index].toChar()
                    block[2] = (encoded[CipherState2.index + 1] shr 16).toChar()
                    block[3] = encoded[CipherState2.index + 1].toChar()
                    // Rejoins the 16-bit halves, so left equals encoded[index] again.
                    CipherState2.left = (block[0].code shl 16) + block[1].code
                    CipherState2.right = (block[2].code shl 16) + block[3].code
                    CipherState2.scheduleKeys(keys)

                    for (round in 0 until 16) {
                        CipherState2.left = CipherState2.left xor keys[round]
                        CipherState2.right = CipherState2.feistelF(CipherState2.left) xor CipherState2.right
                        val swap = CipherState2.left
                        CipherState2.left = CipherState2.right
                        CipherState2.right = swap
                    }

                    // Undoes the last round's swap, then applies keys[16] and keys[17].
                    val swap = CipherState2.left
                    CipherState2.left = CipherState2.right
                    CipherState2.right = swap
                    CipherState2.right = swap xor keys[16]
                    CipherState2.left = CipherState2.left xor keys[17]

                    // ushr stops sign bits filling the high half, and toChar keeps the low 16
                    // bits.
                    block[0] = (CipherState2.left ushr 16).toChar()
                    block[1] = CipherState2.left.toChar()
                    block[2] = (CipherState2.right ushr 16).toChar()
                    block[3] = CipherState2.right.toChar()
                    CipherState2.scheduleKeys(keys)
                    chars[CipherState2.index shl 1] = block[0]
                    chars[(CipherState2.index shl 1) + 1] = block[1]
                    chars[(CipherState2.index shl 1) + 2] = block[2]
                    chars[(CipherState2.index shl 1) + 3] = block[3]
                    CipherState2.index += 2
                }

                // length trims the padding of the last block and must not exceed encoded.size
                // times 2.
                return String(chars, 0, length)
            }
        }
    }
}
