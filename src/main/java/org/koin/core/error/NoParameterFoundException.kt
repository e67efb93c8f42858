package org.koin.core.error

import crypto.DecodeState

class NoParameterFoundException(msg: String) : Exception(msg) {
    companion object {
        private var keyShift = 236
        private var useByteInput = true
        private var useCharInput = true
        private var encodedChars: CharArray = charArrayOf()

        // Looks up each index, read back to front, in encodedChars and subtracts keyShift
        private fun decodeString(bs: ByteArray?, offset: Int, cs: CharArray?, ints: IntArray?): String {
            synchronized(DecodeState.lock) {
                val table = encodedChars
                val shift = keyShift

                if (useByteInput) {
                    DecodeState.length = bs!!.size
                    val d = CharArray(DecodeState.length)
                    DecodeState.index = 0
                    while (DecodeState.index < DecodeState.length) {
                        d[DecodeState.index] = (table[bs[DecodeState.length - 1 - DecodeState.index] + offset].code - shift).toChar()
                        DecodeState.index++
                    }
                    return String(d)
                }
                if (useCharInput) {
                    DecodeState.length = cs!!.size
                    val d = CharArray(DecodeState.length)
                    DecodeState.index = 0
                    while (DecodeState.index < DecodeState.length) {
                        d[DecodeState.index] = (table[cs[DecodeState.length - 1 - DecodeState.index].code - offset].code - shift).toChar()
                        DecodeState.index++
                    }
                    return String(d)
                }
                DecodeState.length = ints!!.size
                val d = CharArray(DecodeState.length)
                DecodeState.index = 0
                while (DecodeState.index < DecodeState.length) {
                    d[DecodeState.index] = (table[ints[DecodeState.length - 1 - DecodeState.index] - offset].code - shift).toChar()
                    DecodeState.index++
                }
                return String(d)
            }
        }

    }
}
