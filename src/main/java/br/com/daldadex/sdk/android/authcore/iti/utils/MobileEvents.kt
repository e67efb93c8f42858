/*
 * Fetches the logon and token mobile-events values from BackendClient, each under a key that
 * decodeString builds from the shared sHead table. The object's initializer fills the table before
 * either getter can run. decodeString reads offset, length, shift and rotation from params, copies
 * that slice of the table, then applies bit expansion, rotation, reversal and shift in that fixed
 * order while holding the lock shared through DecodeState5.
 */
package br.com.daldadex.sdk.android.authcore.iti.utils

import br.com.daldadex.sdk.android.core.BackendClient
import decoder.DecodeState5

object MobileEvents {
    /**
     * Every decode copies its slice from here, so offset plus length must stay within the table's
     * size.
     */
    private lateinit var sHead: CharArray

    /**
     * The lateinit table would throw if read before this runs, so the initializer fills it ahead
     * of any getter call.
     */
    init {
        initStringTable()
    }

    @JvmStatic fun getMobileEventsLogon(): String {
        return BackendClient.getInstance().getMobileEvents(decodeString(false, intArrayOf(),
                byteArrayOf()).intern())
    }
    @JvmStatic fun getMobileEventsToken(): String {
        return BackendClient.getInstance().getMobileEvents(decodeString(false, intArrayOf(),
                byteArrayOf()).intern())
    }
    // Decodes an entry of the string table: bit expansion, rotation, optional reversal and shift.
    private fun decodeString(reverse: Boolean, params: IntArray, bits: ByteArray?): String {
        // The whole decode holds the lock because DecodeState5.index is a shared loop counter, and
        // two decodes at once would corrupt each other's position.
        synchronized (DecodeState5.lock) {
            // params needs at least four entries: offset, length, shift, rotation.
            val offset = params[0]
            val length = params[1]
            val shift = params[2]
            val rotation = params[3]
            var output = CharArray(length)
            System.arraycopy(sHead, offset, output, 0, length)
            if (bits != null) {
                val output2 = CharArray(length)
                DecodeState5.index = 0
                var previous = '\u0000'
                while (DecodeState5.index < length) {
                    if (bits[DecodeState5.index] == 1.toByte()) {
                        // Each char depends on the previous output char, so the loop must run in
                        // order; for example, bit 1, code 5 and previous 3 give (5 shl 1) + 1 - 3
                        // = 8.
                        output2[DecodeState5.index] = ((output[DecodeState5.index].code shl 1) + 1 - previous.code).toChar()
                    } else {
                        output2[DecodeState5.index] = ((output[DecodeState5.index].code shl 1) - previous.code).toChar()
                    }
                    previous = output2[DecodeState5.index]
                    DecodeState5.index++
                }
                output = output2
            }
            // Rotates left by rotation, which must not exceed length; "abcde" with rotation 2
            // becomes "cdeab".
            if (rotation > 0) {
                val output3 = CharArray(length)
                System.arraycopy(output, 0, output3, 0, length)
                val tailLength = length - rotation
                System.arraycopy(output3, 0, output, tailLength, rotation)
                System.arraycopy(output3, rotation, output, 0, tailLength)
            }
            if (reverse) {
                val output4 = CharArray(length)
                DecodeState5.index = 0
                while (DecodeState5.index < length) {
                    output4[DecodeState5.index] = output[length - DecodeState5.index - 1]
                    DecodeState5.index++
                }
                output = output4
            }
            // Subtracts shift from every code, so 'd' with shift 3 becomes 'a'.
            if (shift > 0) {
                DecodeState5.index = 0
                while (DecodeState5.index < length) {
                    output[DecodeState5.index] = (output[DecodeState5.index].code - params[2]).toChar()
                    DecodeState5.index++
                }
            }
            return String(output)
        }
    }
    private fun initStringTable() {
        sHead = charArrayOf()
    }
}
