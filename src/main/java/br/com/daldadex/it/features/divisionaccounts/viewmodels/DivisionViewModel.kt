/*
 * Supplies the contacts limit for the division screens from remote configuration, falling back to
 * 10 when no value is set. The configuration key is rebuilt at call time by decode, which slices
 * the shared character table and applies up to four transforms in a fixed order. Every decode
 * holds the DecodeState5 lock because its loop counter lives in that shared object.
 */
package br.com.daldadex.it.features.divisionaccounts.viewmodels

import br.com.daldadex.sdk.android.core.RemoteBundle
import com.daldadex.iti.core.base.BaseViewModel
import crypto.DecodeState5

class DivisionViewModel : BaseViewModel() {
    /**
     * Reads the contacts limit from the remote configuration.
     * @return the configured value, or 10 when none is set
     */
    fun contactsLimit(): Int {
        // Flags is null, so the running-difference step is skipped and reversal is applied.
        return RemoteBundle.getInt(decode(true, intArrayOf(), byteArrayOf()).intern()) ?: 10
    }

    companion object {
        // Table holding the encoded characters of this class's strings
        private var encodedChars: CharArray = charArrayOf()

        // Rebuilds an encoded string from a slice of the table:
        // params holds start, length, shift and rotation
        private fun decode(reverse: Boolean, params: IntArray, flags: ByteArray?): String {
            // DecodeState5.index is a loop counter shared outside this class, so the whole decode
            // holds its lock to keep concurrent calls from disturbing each other's loops.
            return synchronized(DecodeState5.lock) {
                val start = params[0]
                val length = params[1]
                val shift = params[2]
                val rotation = params[3]
                var chars = CharArray(length)
                System.arraycopy(encodedChars, start, chars, 0, length)
                if (flags != null) {
                    val decoded = CharArray(length)
                    DecodeState5.index = 0
                    var previous = '\u0000'
                    // Each char becomes twice its stored code, plus one when its flag is 1, minus
                    // the previous decoded char. For example, stored 50 with flag 1 and previous 0
                    // gives 101, then stored 60 with flag 0 gives 120 - 101 = 19.
                    while (DecodeState5.index < length) {
                        if (flags[DecodeState5.index] == 1.toByte()) {
                            decoded[DecodeState5.index] =
                                ((chars[DecodeState5.index].code shl 1) + 1 - previous.code).toChar()
                        } else {
                            decoded[DecodeState5.index] =
                                ((chars[DecodeState5.index].code shl 1) - previous.code).toChar()
                        }
                        previous = decoded[DecodeState5.index]
                        DecodeState5.index++
                    }
                    chars = decoded
                }
                // Rotates left by rotation: with length 5 and rotation 2, abcde becomes cdeab.
                if (rotation > 0) {
                    val copy = CharArray(length)
                    System.arraycopy(chars, 0, copy, 0, length)
                    val rest = length - rotation
                    System.arraycopy(copy, 0, chars, rest, rotation)
                    System.arraycopy(copy, rotation, chars, 0, rest)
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
                // Subtracting the shift comes last, after rotation and reversal.
                if (shift > 0) {
                    DecodeState5.index = 0
                    while (DecodeState5.index < length) {
                        chars[DecodeState5.index] = (chars[DecodeState5.index].code - params[2]).toChar()
                        DecodeState5.index++
                    }
                }
                String(chars)
            }
        }
    }
}
