/*
 * Holds the fields of an end-session message (event, sender, text, identifiers, options and ticket
 * values) as an immutable data class. Its companion rebuilds strings from an encoded byte table,
 * or a short table when the byte one is null. The first char comes from a base plus an offset, and
 * each later char is the previous char plus a table entry adjusted by a delta and xored with a
 * key. All of this state passes through DecodeState3 fields, which are guarded by the lock held
 * for the whole call.
 */
package itau.com.avimessenger.socket.feature.valuecatcher.model

import crypto.DecodeState3
import itau.com.avimessenger.feature.message.model.response.ResponseOptionsEndSession

data class EndSessionValues(
        val event: String,
        val from: String,
        val text: String,
        val hashId: String,
        val tenantId: String,
        val contactId: String,
        val options: List<ResponseOptionsEndSession>,
        val eTicket: String,
        val chpras: String
) {
    companion object {
        private var encodedShorts: ShortArray? = null
        private var firstCharBase: Int = -441888888
        private var encodedBytes: ByteArray? = byteArrayOf(-55, 8, 7, -31, 31 )
        private var indexBase: Int = -903746552
        private var lengthBase: Int = 60

        // Rebuilds an obfuscated string from the encoded tables, each char relative to the previous one.
        private fun decode(delta: Short, length: Int, charOffset: Int, offset: Int, key: Byte): String {
            synchronized(DecodeState3.lock) {
                val exist = StringBuilder()
                // A sum of -1 means the real length is stored in the table at indexBase + offset,
                // and end then becomes 1.
                var result = length + lengthBase
                var end = 0
                if (result == -1) end = 1
                if (end != 0) {
                    if (encodedBytes != null) result = (lengthBase + encodedBytes!![indexBase + offset]).toByte().toInt()
                    else result = (lengthBase + encodedShorts!![indexBase + offset]).toShort().toInt()
                }
                // A length of zero or less skips the loop, so an empty string is returned.
                if (result > 0) {
                    synchronized(DecodeState3.lock) {
                        // Entries are read backward from the end of this run.
                        DecodeState3.index = offset + result - 2 + indexBase + end
                        DecodeState3.key = key.toInt()
                        DecodeState3.current = (firstCharBase + charOffset).toChar()
                        exist.append(DecodeState3.current)
                        DecodeState3.previous = DecodeState3.current
                        DecodeState3.counter = 1
                    }
                    while (DecodeState3.counter < result) {
                        synchronized(DecodeState3.lock) {
                            if (encodedBytes != null) {
                                // Each entry plus delta is narrowed to a signed byte, xored with
                                // the key and added to the previous char's code, and toChar keeps
                                // the low 16 bits.
                                DecodeState3.current =
                                    (DecodeState3.previous.code + ((encodedBytes!![DecodeState3.index--] + delta).toByte().toInt() xor DecodeState3.key.toInt()))
                                        .toChar()
                            } else {
                                // This is the same step over the short table, with the sum
                                // narrowed to a signed short.
                                DecodeState3.current =
                                    (DecodeState3.previous.code + ((encodedShorts!![DecodeState3.index--] + delta).toShort().toInt() xor DecodeState3.key.toInt()))
                                        .toChar()
                            }
                            exist.append(DecodeState3.current)
                            DecodeState3.previous = DecodeState3.current
                            DecodeState3.counter++
                        }
                    }
                }

                return exist.toString()
            }
        }
    }
}
