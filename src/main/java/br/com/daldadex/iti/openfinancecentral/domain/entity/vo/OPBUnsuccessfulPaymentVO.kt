/*
 * Holds an unsuccessful-payment timeline event as five string fields and has a private decoder
 * that copies a slice of a companion char array and turns it into a string. specs gives the
 * offset, length, right shift and left rotation, in that order. The steps run in a fixed sequence:
 * optional mask-driven doubling, rotation, reversal, then subtraction. The shared loop index in
 * DecodeState5 is reset before each loop, and all of this runs while DecodeState5.lock is held.
 */
package br.com.daldadex.iti.openfinancecentral.domain.entity.vo

import crypto.DecodeState5

data class OPBUnsuccessfulPaymentVO(
    val date: String,
    val status: String,
    val pispName: String,
    val amount: String,
    val paymentId: String
) : OpenFinanceBaseTimeLineEventsVO() {

    private companion object {
        val cipherText = CharArray(0)

        // Decodes a string literal: slice, optional doubling with carry, rotation, reversal and shift.
        fun decryptToString(useReverse: Boolean, specs: IntArray, xorMask: ByteArray?): String = synchronized(DecodeState5.lock) {
            val sliceOffset = specs[0]
            val sliceLength = specs[1]
            val shiftRight = specs[2]
            val rotateLeft = specs[3]
            var block = CharArray(sliceLength)
            // sliceOffset plus sliceLength must fit inside cipherText, or arraycopy throws.
            System.arraycopy(cipherText, sliceOffset, block, 0, sliceLength)
            if (xorMask != null) {
                val temp = CharArray(sliceLength)
                DecodeState5.index = 0
                var prev = 0.toChar()
                while (DecodeState5.index < sliceLength) {
                    if (xorMask[DecodeState5.index] == 1.toByte()) {
                        // Each output depends on the previous output, and xorMask needs at least
                        // sliceLength entries. For example, a block char of 5 with a mask of 1 and
                        // a prev of 3 gives (5 shl 1) + 1 - 3 = 8, and 8 then becomes prev.
                        temp[DecodeState5.index] = (((block[DecodeState5.index].code shl 1) + 1) - prev.code).toChar()
                    } else {
                        temp[DecodeState5.index] = ((block[DecodeState5.index].code shl 1) - prev.code).toChar()
                    }
                    prev = temp[DecodeState5.index]
                    DecodeState5.index++
                }
                block = temp
            }
            if (rotateLeft > 0) {
                val temp = CharArray(block.size)
                System.arraycopy(block, 0, temp, 0, temp.size)
                // The first rotateLeft chars move to the end and the rest shift to the front. For
                // example, "abcde" rotated by 2 becomes "cdeab". rotateLeft must not exceed the
                // block size.
                System.arraycopy(temp, 0, block, block.size - rotateLeft, rotateLeft)
                System.arraycopy(temp, rotateLeft, block, 0, block.size - rotateLeft)
            }
            if (useReverse) {
                val reversed = CharArray(sliceLength)
                DecodeState5.index = 0
                while (DecodeState5.index < sliceLength) {
                    // Position i takes the char at sliceLength - 1 - i, which mirrors the block.
                    reversed[DecodeState5.index] = block[sliceLength - DecodeState5.index - 1]
                    DecodeState5.index++
                }
                block = reversed
            }
            if (shiftRight > 0) {
                DecodeState5.index = 0
                while (DecodeState5.index < sliceLength) {
                    // Codes smaller than shiftRight wrap around to high values through toChar().
                    block[DecodeState5.index] = (block[DecodeState5.index].code - shiftRight).toChar()
                    DecodeState5.index++
                }
            }
            String(block)
        }
    }
}
