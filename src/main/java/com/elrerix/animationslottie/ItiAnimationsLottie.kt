/*
 * Builds asset paths under lottie/iticons/. A non-empty name gets a suffix produced by the
 * companion's decoder, and an empty name falls back to a fixed JSON file. The decoder reads the
 * key that the companion init sets, and it works under StringDecryptor's shared lock.
 */
package com.elrerix.animationslottie

import crypto.StringDecryptor

class ItiAnimationsLottie() {

    fun getIconPath(fileName: String): String {
        return if (fileName.isNotEmpty()) {
            StringBuilder("lottie/iticons/")
                .append(fileName)
                .append(
                    decodeString(
                        (android.os.Process.myPid() shr 22) + 1, charArrayOf()
                    ).intern()
                ).toString()
        } else {
            "lottie/iticons/mascara_equilibrio.json"
        }
    }

    companion object {

        private var cipherKey = 0L

        init {
            initXorKey()
        }

        private fun initXorKey() {
            cipherKey = 588416210591706911L
        }

        // Decodes an obfuscated string constant; the first four chars of the buffer are the XOR seed.
        private fun decodeString(i: Int, cs: CharArray): String {
            val decoded: String
            // Locking is needed because position and keyShift are fields on StringDecryptor that
            // every caller shares.
            synchronized(StringDecryptor.lock) {
                val buffer = StringDecryptor.decrypt(cipherKey, cs, i)
                StringDecryptor.position = 4
                while (StringDecryptor.position < buffer.size) {
                    StringDecryptor.keyShift = StringDecryptor.position - 4
                    // Each char from index 4 on is XORed with the seed char at position % 4, then
                    // with keyShift times the key, and the result is truncated back to a char.
                    buffer[StringDecryptor.position] =
                        ((buffer[StringDecryptor.position].code xor buffer[StringDecryptor.position % 4].code).toLong() xor
                                (StringDecryptor.keyShift * cipherKey)).toInt().toChar()
                    StringDecryptor.position++
                }
                decoded = String(buffer, 4, buffer.size - 4)
            }
            return decoded
        }
    }
}
