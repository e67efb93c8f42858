/*
 * Holds a TransitionData and returns it from ˏ, which also writes counters into ˊ. The init block
 * decodes a string from an empty char array, with an offset and a length taken from View and
 * ViewConfiguration, and interns the result. The companion decoder `$$a` runs under
 * DecodeState6.lock. It turns each pair of input characters into two output characters by looking
 * them up in a square grid, stored row by row in `b$s59$33`, whose side is the char code of
 * `d$s60$33`. An odd last character only has the offset subtracted. Last, every output character
 * is xored with 0x359A.
 */
package androidx.compose.animation

import android.view.View
import android.view.ViewConfiguration
import crypto.DecodeState6

@ExperimentalAnimationApi
internal class ExitTransitionImpl constructor(data: TransitionData) : ExitTransition() {
    private val ᐝ: TransitionData

    init {
        val encoded: CharArray = charArrayOf()
        // MeasureSpec.getSize(0) is taken from 95 and the result is cut to a byte; equal pairs and
        // an odd last character have this offset subtracted.
        val offset: Byte = (95 - View.MeasureSpec.getSize(0)).toByte()
        val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
        // The decoded string is interned but not used further.
        `$$a`(encoded, offset, 5 - globalActionKeyTimeout.compareTo(0L)).intern()
        ᐝ = data
    }

    override fun ˏ(): TransitionData {
        // The counter is never changed, so the throwing branches are not taken.
        val first = ˎ + 95
        // With ˎ at 0, first is 95, which is odd, so firstMarker is 31 and data gets ᐝ; second is
        // 71, also odd, so secondMarker is 27 and the final return is reached.
        ˊ = first % 128
        val firstMarker = if (first % 2 == 0) 76 else 31
        val data: TransitionData
        if (firstMarker == 31) {
            data = ᐝ
        } else {
            data = ᐝ
            (null as ExitTransitionImpl?)!!.`super$hashCode`()
        }
        val second = ˎ + 71
        ˊ = second % 128
        val secondMarker = if (second % 2 == 0) 16 else 27
        if (secondMarker != 27) {
            val size = (null as Array<Any>?)!!.size
            return data
        }
        return data
    }

    /**
     * Gives the superclass hashCode under a separate private name.
     */
    private fun `super$hashCode`(): Int {
        return super.hashCode()
    }

    companion object {
        private var ˊ = 1
        private var `b$s59$33`: CharArray = charArrayOf()

        private var ˎ = 0
        private var `d$s60$33`: Char = '\u0002'

        @JvmStatic
        private fun `$$a`(
            encodedChars: CharArray,
            offset: Byte,
            length: Int
        ): String {
            // The lock guards the shared DecodeState6 fields, since every pair step writes to
            // them.
            synchronized(DecodeState6.lock) {
                val localCharTable = `b$s59$33`
                val encoded = encodedChars
                var offsetVal = offset.toInt()
                // Grid side: a code c sits at row c / side and column c % side, so with side 5,
                // code 7 falls at row 1, column 2.
                val localTableSize = `d$s60$33`.code
                val result = CharArray(length)
                val pairLength: Int
                // For an odd length the last character is decoded alone by taking away the offset,
                // and only the even-length prefix goes through pairing.
                if (length % 2 != 0) {
                    pairLength = length - 1
                    result[pairLength] = (encoded[pairLength].code - offsetVal).toChar()
                } else {
                    pairLength = length
                }
                if (pairLength > 1) {
                    DecodeState6.position = 0
                    while (DecodeState6.position < pairLength) {
                        DecodeState6.first = encoded[DecodeState6.position].code
                        DecodeState6.second = encoded[DecodeState6.position + 1].code
                        // Two equal codes are not looked up in the grid; each one just has the
                        // offset subtracted.
                        if (DecodeState6.first == DecodeState6.second) {
                            result[DecodeState6.position] = (DecodeState6.first - offsetVal).toChar()
                            result[DecodeState6.position + 1] = (DecodeState6.second - offsetVal).toChar()
                        } else {
                            DecodeState6.firstRow = DecodeState6.first / localTableSize
                            DecodeState6.firstColumn = DecodeState6.first % localTableSize
                            DecodeState6.secondRow = DecodeState6.second / localTableSize
                            DecodeState6.secondColumn = DecodeState6.second % localTableSize
                            // Same column: both rows move up by one and wrap, so row 0 becomes row
                            // side - 1.
                            if (DecodeState6.firstColumn == DecodeState6.secondColumn) {
                                DecodeState6.firstRow =
                                    (DecodeState6.firstRow + localTableSize - 1) % localTableSize
                                DecodeState6.secondRow =
                                    (DecodeState6.secondRow + localTableSize - 1) % localTableSize
                                result[DecodeState6.position] =
                                    localCharTable[DecodeState6.firstRow * localTableSize + DecodeState6.firstColumn]
                                result[DecodeState6.position + 1] =
                                    localCharTable[DecodeState6.secondRow * localTableSize + DecodeState6.secondColumn]
                            } else {
                                // Same row: both columns move left by one and wrap around the same
                                // way.
                                if (DecodeState6.firstRow == DecodeState6.secondRow) {
                                    DecodeState6.firstColumn =
                                        (DecodeState6.firstColumn + localTableSize - 1) %
                                            localTableSize
                                    DecodeState6.secondColumn =
                                        (DecodeState6.secondColumn + localTableSize - 1) %
                                            localTableSize
                                    result[DecodeState6.position] =
                                        localCharTable[DecodeState6.firstRow * localTableSize + DecodeState6.firstColumn]
                                    result[DecodeState6.position + 1] =
                                        localCharTable[DecodeState6.secondRow * localTableSize + DecodeState6.secondColumn]
                                } else {
                                    // Otherwise the two characters swap columns and keep their own
                                    // rows, taking the opposite corners of their rectangle.
                                    result[DecodeState6.position] = localCharTable[
                                        DecodeState6.firstRow * localTableSize + DecodeState6.secondColumn
                                    ]
                                    result[DecodeState6.position + 1] =
                                        localCharTable[DecodeState6.secondRow * localTableSize + DecodeState6.firstColumn]
                                }
                            }
                        }
                        DecodeState6.position += 2
                    }
                }
                // offsetVal is reused as the loop index, and the xor with 0x359A covers the whole
                // result, including the odd last character.
                offsetVal = 0
                while (offsetVal < length) {
                    result[offsetVal] = result[offsetVal].code.xor(0x359A).toChar()
                    offsetVal++
                }
                return String(result)
            }
        }
    }
}
