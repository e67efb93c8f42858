/*
 * Supplies build details to the recall faces session: the version name is unpacked and XOR-decoded
 * on each call, then interned, while debuggable is always false.
 */
package br.com.daldadex.it.sdkinitializer.features.recallfaces

import android.text.TextUtils

import br.com.daldadex.iti.recallfaces.session.RecallFacesBuildInfoProvider

import decryption.StringDecryptor

class RecallFacesBuildInfoProviderImpl : RecallFacesBuildInfoProvider {

    override fun getVersionName(): String =
        decrypt(TextUtils.indexOf("", '0', 0, 0) + 1, charArrayOf()).intern()

    override fun isDebuggable(): Boolean = false

    companion object {
        private const val DECRYPTION_KEY = 318120092125519072L

        // Decodes an encoded string literal; the first four chars hold the key stream.
        private fun decrypt(length: Int, chars: CharArray): String {
            // The lock is needed because index and offset are shared fields on StringDecryptor, so
            // concurrent calls would corrupt each other's loop.
            return synchronized(StringDecryptor.lock) {
                val decoded = StringDecryptor.unpack(DECRYPTION_KEY, chars, length)
                StringDecryptor.index = 4
                while (StringDecryptor.index < decoded.size) {
                    StringDecryptor.offset = StringDecryptor.index - 4
                    // Each char after the fourth is XORed with key char index % 4 and with offset
                    // times DECRYPTION_KEY, then cut to a char; for example, index 6 uses
                    // decoded[2] and 2 * DECRYPTION_KEY.
                    decoded[StringDecryptor.index] =
                        ((decoded[StringDecryptor.index].code xor decoded[StringDecryptor.index % 4].code).toLong()
                            xor (StringDecryptor.offset * DECRYPTION_KEY)).toInt().toChar()
                    StringDecryptor.index++
                }
                String(decoded, 4, decoded.size - 4)
            }
        }
    }
}
