/*
 * Rebuilds a string from a shared character table in up to four steps, always in this order:
 * rebuild each character, rotate left, reverse, then subtract a shift. Each new instance fills
 * version this way. Every step runs under one lock because the loop counter lives in shared
 * DecodeState5 state.
 */
package br.com.daldadex.sdk.android.cloud.internal

import crypto.DecodeState5

class BridgeConfigBundle {

    /**
     * Computed once per instance at construction, then interned so that equal results share one
     * String object.
     */
    var version: String = decodeString(false, intArrayOf(), byteArrayOf()).intern()

    companion object {
        /**
         * Decodes an obfuscated string from [decodeTable].
         *
         * @param needInverse whether the decoded characters are reversed
         * @param unpackedValues offset, length, shift and rotation of the encoded text
         * @param integers optional per-character bits used to rebuild the characters
         *
         * @return the string decoded
         */
        @JvmStatic
        private fun decodeString(needInverse: Boolean, unpackedValues: IntArray, integers: ByteArray?): String {
            // DecodeState5.index is shared state used as the loop counter, so two decodes must not
            // run at the same time.
            synchronized(DecodeState5.lock) {
                val offset: Int = unpackedValues[0]
                val length: Int = unpackedValues[1]
                val shift: Int = unpackedValues[2]
                val rotation: Int = unpackedValues[3]
                val table: CharArray = decodeTable
                var chars: CharArray = CharArray(length)
                // Takes length characters starting at offset, so that whole range must lie inside
                // decodeTable.
                System.arraycopy(table, offset, chars, 0, length)
                if (integers != null) {
                    val decoded: CharArray = CharArray(length)
                    DecodeState5.index = 0
                    var previousChar: Char = '\u0000'
                    while (DecodeState5.index < length) {
                        // Each output char is twice the stored char minus the previous output
                        // char, plus one when the bit is 1. For example, stored 65 with bit 1 and
                        // previous 0 gives 131.
                        decoded[DecodeState5.index] = if (integers[DecodeState5.index].toInt() == 1) {
                            ((chars[DecodeState5.index].code shl 1) + 1 - previousChar.code).toChar()
                        } else {
                            ((chars[DecodeState5.index].code shl 1) -
                                previousChar.code).toChar()
                        }
                        previousChar = decoded[DecodeState5.index]
                        DecodeState5.index++
                    }
                    chars = decoded
                }
                if (rotation > 0) {
                    val nextChar: CharArray = CharArray(length)
                    System.arraycopy(chars, 0, nextChar, 0, length)
                    // Rotates left by rotation places: with length 5 and rotation 2, abcde becomes
                    // cdeab.
                    System.arraycopy(nextChar, 0, chars, length - rotation, rotation)
                    System.arraycopy(
                        nextChar, rotation,
                        chars, 0, length - rotation
                    )
                }
                if (needInverse) {
                    val nextChar: CharArray = CharArray(length)
                    DecodeState5.index = 0
                    while (DecodeState5.index < length) {
                        nextChar[DecodeState5.index] =
                            chars[length - DecodeState5.index - 1]
                        DecodeState5.index++
                    }
                    chars = nextChar
                }
                // Subtracts shift from every char as the last step, so shift 3 turns d into a.
                if (shift > 0) {
                    DecodeState5.index = 0
                    while (DecodeState5.index < length) {
                        chars[DecodeState5.index] = (chars[DecodeState5.index].code -
                                shift).toChar()
                        DecodeState5.index++
                    }
                }
                return String(chars)
            }
        }

        private var decodeTable: CharArray = charArrayOf()
    }
}
