/*
 * Implements a DataUploader that sends nothing and returns SUCCESS for any payload. Before
 * returning, upload runs a companion decoder. The decoder reverses a 16-round mix over character
 * pairs using four fixed keys, and it works under a shared lock.
 */
package com.datadog.android.core.internal.net

/**
 * A [DataUploader] that sends nothing and always reports success.
 */
internal class NoOpDataUploader : DataUploader {
    companion object {
        private val cipherKeyA: Char = 0x5c8d.toChar()
        private val cipherKeyB: Char = 0x2911.toChar()
        private val cipherKeyC: Char = 0x6639.toChar()
        private val cipherKeyE: Char = 0x7389.toChar()

        // Decodes an encoded string constant.
        private fun decodeString(size: Int, buffer: CharArray): String {
            synchronized(crypto.StringCipherState.lock) {
                val buf: CharArray = CharArray((buffer.size))
                crypto.StringCipherState.index = 0
                val pair: CharArray = CharArray(2)
                // Characters are taken two at a time, so the buffer length must be even or the
                // read at index + 1 goes out of bounds.
                while (crypto.StringCipherState.index < buffer.size) {
                    pair[0] = buffer[crypto.StringCipherState.index]
                    pair[1] = buffer[crypto.StringCipherState.index + 1]
                    var rnd: Int = 0xe370
                    // Each pair is unmixed over 16 rounds. Each round first undoes the second
                    // character using the first, then undoes the first using the second, and the
                    // round value steps down after every round.
                    for (times: Int in 0 until 16) {
                        pair[1] = (pair[1].toInt() - ((pair[0].toInt() + rnd) xor ((pair[0].toInt() shl 4) + cipherKeyB.toInt()) xor ((pair[0].toInt() ushr 5) + cipherKeyE.toInt()))).toChar()
                        pair[0] = (pair[0].toInt() - ((pair[1].toInt() + rnd) xor ((pair[1].toInt() shl 4) + cipherKeyA.toInt()) xor ((pair[1].toInt() ushr 5) + cipherKeyC.toInt()))).toChar()
                        rnd -= 0x9e37
                    }
                    buf[crypto.StringCipherState.index] = pair[0]
                    buf[crypto.StringCipherState.index + 1] = pair[1]
                    crypto.StringCipherState.index += 2
                }
                // Only the first size characters are kept, so a padded even-length buffer can hold
                // an odd-length string.
                return String(buf,0, size)
            }
        }


    }


    override fun upload(data: ByteArray): UploadStatus {
        decodeString(android.view.ViewConfiguration.getJumpTapTimeout().shr(16).plus(4),
            charArrayOf()).intern()
        return UploadStatus.SUCCESS
    }
}
