package org.koin.android.error

import crypto.CipherState

class MissingAndroidContextException(s: String) : Throwable(s) {
    companion object {
        private var keyChar = '\u0b68'
        private var keyInt = 0
        private var keyLong = 0L

        // Runs a four-slot rolling state over the input and xors each step with the keys
        private fun decodeString(seed: Char, state: CharArray, carry: CharArray, encoded: CharArray, increment: Int): String {
            synchronized(CipherState.lock) {
                val keys = state.clone()
                val carries = carry.clone()
                keys[0] = (seed.code xor keys[0].code).toChar()
                carries[2] = carries[2] + increment
                val out = CharArray(encoded.size)
                CipherState.index = 0
                while (CipherState.index < out.size) {
                    val carryIndex = (CipherState.index + 2) % 4
                    val slot = (CipherState.index + 3) % 4
                    CipherState.next = ((keys[CipherState.index % 4].code * 32718 + carries[carryIndex].code) % 65535).toChar()
                    carries[slot] = ((keys[slot].code * 32718 + carries[carryIndex].code) / 65535).toChar()
                    keys[slot] = CipherState.next
                    out[CipherState.index] = (keys[slot].code.toLong() xor encoded[CipherState.index].code.toLong() xor keyLong xor keyInt.toLong() xor keyChar.code.toLong()).toInt().toChar()
                    CipherState.index++
                }
                return String(out)
            }
        }

    }
}
