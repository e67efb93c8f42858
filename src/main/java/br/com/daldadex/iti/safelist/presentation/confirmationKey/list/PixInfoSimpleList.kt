/*
 * Wraps one DataItemView so a list can show it as an IdsActionDataItem, and holds a companion
 * block decoder. The decoder keeps its loop index and both block halves on the shared CipherState2
 * object, so every step runs inside CipherState2.lock. Each pair of input ints becomes four chars
 * through a key transform, sixteen rounds, a final swap and two key XORs.
 */
package br.com.daldadex.iti.safelist.presentation.confirmationKey.list

import com.daldadex.ids.components.IdsActionDataItem
import com.daldadex.ids.components.model.DataItemView
import decoder.CipherState2

internal data class PixInfoSimpleList(private val data: DataItemView) : IdsActionDataItem {
    override fun getDataItemView() = data

    companion object {
        /**
         * Must hold at least 18 entries, since the rounds read indexes 0 to 15 and the last step
         * reads 16 and 17.
         */
        private var decodeKeys: IntArray = intArrayOf()

        // Block decoder: each pair of ints runs through 16 keyed XOR-and-swap rounds.
        private fun decodeString(
            length: Int,
            encodedLongs: IntArray,
        ): String =
            synchronized(CipherState2.lock) {
                // Two chars come out per input int, so 6 ints give 12 chars; encodedLongs needs an
                // even size, or the read at index plus one runs past the end.
                val decodedChars = CharArray(encodedLongs.size shl 1)
                // transformKeys gets this copy, so whatever it does to the array leaves decodeKeys
                // as stored for the next call.
                val keysCopy = decodeKeys.copyOf()
                CipherState2.index = 0
                while (CipherState2.index < encodedLongs.size) {
                    val tempChars =
                        ArrayList(
                            listOf(
                                (encodedLongs[CipherState2.index] shr 16).toChar(),
                                encodedLongs[CipherState2.index].toChar(),
                                (encodedLongs[CipherState2.index + 1] shr 16).toChar(),
                                encodedLongs[CipherState2.index + 1].toChar(),
                            ),
                        )
                    // Splitting into 16-bit chars and shifting back rebuilds the same 32-bit value
                    // the int held.
                    CipherState2.left =
                        ((tempChars[0].code shl 16) + tempChars[1].code)
                    CipherState2.right =
                        ((tempChars[2].code shl 16) + tempChars[3].code)
                    CipherState2.transformKeys(keysCopy)
                    for (i in 0..15) {
                        CipherState2.left = CipherState2.left xor keysCopy[i]
                        CipherState2.right = CipherState2.right xor CipherState2.roundFunction(CipherState2.left)
                        // These three XORs swap left and right without a temporary.
                        CipherState2.left = CipherState2.left xor CipherState2.right
                        CipherState2.right = CipherState2.left xor CipherState2.right
                        CipherState2.left = CipherState2.left xor CipherState2.right
                    }
                    // Undoes the swap made at the end of the last round.
                    CipherState2.left = CipherState2.left xor CipherState2.right
                    CipherState2.right = CipherState2.right xor CipherState2.left
                    CipherState2.left = CipherState2.left xor CipherState2.right
                    CipherState2.right = CipherState2.right xor keysCopy[16]
                    CipherState2.left = CipherState2.left xor keysCopy[17]
                    val tempCharsPost =
                        ArrayList(
                            listOf(
                                (CipherState2.left ushr 16).toChar(),
                                CipherState2.left.toChar(),
                                (CipherState2.right ushr 16).toChar(),
                                CipherState2.right.toChar(),
                            ),
                        )
                    // transformKeys runs before and after each block on the same copy, so each
                    // block starts from the key state the previous one left.
                    CipherState2.transformKeys(keysCopy)
                    decodedChars[CipherState2.index shl 1] = tempCharsPost[0]
                    decodedChars[(CipherState2.index shl 1) + 1] = tempCharsPost[1]
                    decodedChars[(CipherState2.index shl 1) + 2] = tempCharsPost[2]
                    decodedChars[(CipherState2.index shl 1) + 3] = tempCharsPost[3]
                    // Steps two ints per block; the block at index 4 writes chars 8 to 11.
                    CipherState2.index += 2
                }
                // Trims padding: with length 7 and 4 ints, the eighth char is dropped.
                String(decodedChars, 0, length)
            }
    }
}
