package org.koin.core.error

import crypto.DecodeState4

class InstanceCreationException(msg: String, parent: Exception) : Exception(msg, parent) {
    companion object {
        private var charOffset = 66

        // Shifts every character, then optionally rotates and reverses the result
        private fun decodeString(length: Int, shift: Int, rev: Boolean, enc: CharArray, rotation: Int): String {
            synchronized(DecodeState4.lock) {

                var chars = CharArray(length)
                DecodeState4.index = 0
                while (DecodeState4.index < length) {
                    DecodeState4.current = enc[DecodeState4.index]
                    chars[DecodeState4.index] = (DecodeState4.current.code + shift).toChar()
                    chars[DecodeState4.index] = (chars[DecodeState4.index].code - charOffset).toChar()
                    DecodeState4.index++
                }
                if (rotation > 0) {
                    DecodeState4.rotation = rotation
                    val copy = CharArray(length)
                    System.arraycopy(chars, 0, copy, 0, length)
                    System.arraycopy(copy, 0, chars, length - DecodeState4.rotation, DecodeState4.rotation)
                    System.arraycopy(copy, DecodeState4.rotation, chars, 0, length - DecodeState4.rotation)
                }
                if (rev) {
                    val reversed = CharArray(length)
                    DecodeState4.index = 0
                    while (DecodeState4.index < length) {
                        reversed[DecodeState4.index] = chars[length - DecodeState4.index - 1]
                        DecodeState4.index++
                    }
                    chars = reversed
                }
                return String(chars)
            }
        }

    }
}
