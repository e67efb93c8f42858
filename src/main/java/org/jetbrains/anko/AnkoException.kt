package org.jetbrains.anko

import crypto.DecodeState5

open class AnkoException(message: String = "") : RuntimeException(message) {
    companion object {
        private var encodedChars: CharArray = charArrayOf()

        // Copies a slice of encodedChars, then undoes the optional bit mixing, rotation, reversal and shift
        private fun decodeString(reverse: Boolean, params: IntArray, bs: ByteArray?): String {
            synchronized(DecodeState5.lock) {
                val offset = params[0]
                val length = params[1]
                val subLen = params[2]
                val rev = params[3]

                var chars = CharArray(length)
                System.arraycopy(encodedChars, offset, chars, 0, length)

                if (bs != null) {
                    val decoded = CharArray(length)

                    DecodeState5.index = 0
                    var prev = '\u0000'
                    while (DecodeState5.index < length) {
                        decoded[DecodeState5.index] =
                            if (bs[DecodeState5.index].compareTo(1.toByte()) == 0)
                                ((chars[DecodeState5.index].code shl 1) + 1 - prev.code).toChar()
                            else
                                ((chars[DecodeState5.index].code shl 1) - prev.code).toChar()
                        prev = decoded[DecodeState5.index]
                        DecodeState5.index++
                    }
                    chars = decoded
                }

                if (rev > 0) {
                    val copy = CharArray(length)
                    System.arraycopy(chars, 0, copy, 0, length)
                    System.arraycopy(copy, 0, chars, length - rev, rev)
                    System.arraycopy(copy, rev, chars, 0, length - rev)
                }
                if (reverse) {
                    val reversed = CharArray(length)
                    DecodeState5.index = 0
                    while (DecodeState5.index < length) {
                        reversed[DecodeState5.index] = chars[length - DecodeState5.index - 1]
                        DecodeState5.index++
                    }
                    chars = reversed
                }
                if (subLen > 0) {
                    DecodeState5.index = 0
                    while (DecodeState5.index < length) {
                        chars[DecodeState5.index] = (chars[DecodeState5.index].code - params[2]).toChar()
                        DecodeState5.index++
                    }
                }

                return String(chars)
            }
        }

    }
}
