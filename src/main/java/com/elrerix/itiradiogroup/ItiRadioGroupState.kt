/*
 * Models a radio group's screen state as one of three cases: Loading, Loaded with its list of
 * items, or Error. Loaded's companion also holds a decoder that turns packed int arrays into
 * strings. Each int packs two 16-bit chars, and each pair of ints forms one block that passes
 * through 16 Feistel rounds. The decoder works on the shared left, right and index fields of
 * CipherState2 while holding that object's lock.
 */
package com.elrerix.itiradiogroup

import crypto.CipherState2

/**
 * Sealed, so a `when` over the state covers all three cases without an else branch.
 */
sealed class ItiRadioGroupState {
    object Loading : ItiRadioGroupState()
    data class Loaded(val items: List<ItiRadioItem>) : ItiRadioGroupState() {
        companion object {
            object StringDecoder {
                /**
                 * The 18 entries are the 16 round keys (indices 0–15) followed by two output words
                 * (indices 16 and 17).
                 */
                private var keySchedule = IntArray(18)

                init {
                    keySchedule = intArrayOf(0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0)
                }

                // Feistel-style block decoding of packed char pairs; returns the first `length` chars.
                internal fun decode(
                    length: Int,
                    encoded: IntArray,
                ): String {
                    // The lock is needed because index, left and right are shared mutable fields;
                    // concurrent decodes would overwrite each other's block halves.
                    synchronized(CipherState2.lock) {
                        val arr = CharArray(4)
                        // Each int yields two chars. `encoded.size` must be even, and `length`
                        // must not exceed twice the size.
                        val result = CharArray(encoded.size shl 1)
                        // Cloned because permuteKey mutates the key per block, which leaves the
                        // stored schedule unchanged between calls.
                        val key = keySchedule.clone()
                        CipherState2.index = 0
                        while (CipherState2.index < encoded.size) {
                            // Unpacks one block: for 0x12345678 the high char is 0x1234 and the
                            // low char is 0x5678.
                            arr[0] = (encoded[CipherState2.index] shr 16).toChar()
                            arr[1] = encoded[CipherState2.index].toChar()
                            arr[2] = (encoded[CipherState2.index + 1] shr 16).toChar()
                            arr[3] = encoded[CipherState2.index + 1].toChar()
                            CipherState2.left = (arr[0].code shl 16) + arr[1].code
                            CipherState2.right = (arr[2].code shl 16) + arr[3].code
                            // The key is permuted before and after every block, so blocks must be
                            // processed in order.
                            CipherState2.permuteKey(key)
                            for (round in 0..15) {
                                CipherState2.left = CipherState2.left xor key[round]
                                CipherState2.right = CipherState2.right xor CipherState2.roundFunction(CipherState2.left)
                                val temp = CipherState2.left
                                CipherState2.left = CipherState2.right
                                CipherState2.right = temp
                            }
                            // Undoes the swap from the last round before the two output words are
                            // applied.
                            val temp = CipherState2.left
                            CipherState2.left = CipherState2.right
                            CipherState2.right = temp
                            CipherState2.right = CipherState2.right xor key[16]
                            CipherState2.left = CipherState2.left xor key[17]
                            val leftSide = CipherState2.left
                            val rightSide = CipherState2.right
                            arr[0] = (CipherState2.left ushr 16).toChar()
                            arr[1] = CipherState2.left.toChar()
                            arr[2] = (CipherState2.right ushr 16).toChar()
                            arr[3] = CipherState2.right.toChar()
                            CipherState2.permuteKey(key)
                            // The output offset is twice the int index, so each 2-int block fills
                            // 4 consecutive chars.
                            result[CipherState2.index shl 1] = arr[0]
                            result[(CipherState2.index shl 1) + 1] = arr[1]
                            result[(CipherState2.index shl 1) + 2] = arr[2]
                            result[(CipherState2.index shl 1) + 3] = arr[3]
                            CipherState2.index += 2
                        }
                        // Trims the trailing chars beyond `length` from the final block.
                        return String(result, 0, length)
                    }
                }
            }
        }
    }
    object Error : ItiRadioGroupState()
}
