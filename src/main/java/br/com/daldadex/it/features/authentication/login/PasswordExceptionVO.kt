/*
 * Holds a password error reported by the backend: an authentication status id and an error count,
 * read from the JSON fields named by the SerializedName annotations. The public getters, equals
 * and hashCode use only those two values, and toString joins them with labels built by the
 * companion's decodeString. The getters and other members also update the companion's guardCounter
 * and guardState, keeping them in 0..127 with % 128.
 */
package br.com.daldadex.it.features.authentication.login

import android.graphics.ImageFormat
import android.view.MotionEvent
import com.google.gson.annotations.SerializedName
import decoding.DecodeState

class PasswordExceptionVO {

    /**
     * Gson writes the annotated private fields directly; a key missing from the JSON leaves the
     * default 0.
     */
    @SerializedName("id_situacao_autenticacao")
    private var authStatusIdValue: Int = 0

    @SerializedName("qtde_erro")
    private var errorCountValue: Int = 0

    val authStatusId: Int
        get() {
            val step = guardCounter + 83
            guardState = step % 128
            val value = authStatusIdValue
            if (step % 2 == 0) {
                (null as PasswordExceptionVO?)!!.hashCode()
            }
            return value
        }

    val errorCount: Int
        get() {
            val step = guardCounter + 33
            guardState = step % 128
            val value = errorCountValue
            if (step % 2 == 0) {
                (null as PasswordExceptionVO?)!!.hashCode()
            }
            return value
        }

    /**
     * Two instances are equal only when both status id and error count match, the same two fields
     * hashCode mixes, so equal objects always share a hash.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is PasswordExceptionVO) {
            guardCounter = (guardState + 91) % 128
            return false
        }

        if (authStatusIdValue != other.authStatusIdValue) {
            return false
        }

        if (errorCountValue != other.errorCountValue) {
            guardCounter = (guardState + 27) % 128
            return false
        }

        val step = guardCounter + 39
        guardState = step % 128
        if (step % 2 == 0) {
            (null as Array<Any>?)!!.size
        }

        return true
    }

    override fun hashCode(): Int {
        guardCounter = (guardState + 69) % 128
        // Combines the fields as status * 31 + count, so status 2 and count 3 hash to 65.
        var result = authStatusIdValue
        result = result * 31 + errorCountValue
        guardCounter = (guardState + 39) % 128
        return result
    }

    override fun toString(): String {
        // Each label comes from decodeString and is interned; the numbers and a closing
        // parenthesis are appended between and after them.
        val text = decodeString(byteArrayOf(), 126 - MotionEvent.axisFromString(""), null, null).intern() +
            authStatusIdValue +
            decodeString(byteArrayOf(), 126 - ImageFormat.getBitsPerPixel(0), null, null).intern() +
            errorCountValue + ")"
        guardCounter = (guardState + 59) % 128
        return text
    }

    companion object {
        private var useByteKey = true
        private var guardState = 1
        private var guardCounter = 0
        private var decodeTable: CharArray = charArrayOf()

        private var decodeOffset = 108

        private var useCharKey = true

        // Reads table indices in reverse order from whichever key array is active and subtracts the base offset
        private fun decodeString(
            bytes: ByteArray?,
            shift: Int,
            chars: CharArray?,
            ints: IntArray?,
        ): String {
            // The lock covers DecodeState.length and DecodeState.index, which are shared with
            // other users of that state.
            synchronized(DecodeState.lock) {
                val table = decodeTable
                val base = decodeOffset
                // The first enabled flag picks the key array: the byte key adds shift to each
                // index, while the char and int keys subtract it; the chosen array must be
                // non-null or !! throws.
                if (useByteKey) {
                    DecodeState.length = bytes!!.size
                    val temp = CharArray(DecodeState.length)
                    DecodeState.index = 0
                    // Keys are read from the end, so output position 0 uses the last key entry:
                    // with bytes [3, 5] and shift 10, the first character is table[15] minus 108.
                    while (DecodeState.index < DecodeState.length) {
                        temp[DecodeState.index] =
                            (table[bytes[DecodeState.length - 1 - DecodeState.index] + shift].code - base).toChar()
                        DecodeState.index++
                    }
                    return String(temp)
                }
                if (useCharKey) {
                    DecodeState.length = chars!!.size
                    val temp = CharArray(DecodeState.length)
                    DecodeState.index = 0
                    while (DecodeState.index < DecodeState.length) {
                        temp[DecodeState.index] =
                            (table[chars[DecodeState.length - 1 - DecodeState.index].code - shift].code - base).toChar()
                        DecodeState.index++
                    }
                    return String(temp)
                }
                DecodeState.length = ints!!.size
                val temp = CharArray(DecodeState.length)
                DecodeState.index = 0
                while (DecodeState.index < DecodeState.length) {
                    temp[DecodeState.index] =
                        (table[ints[DecodeState.length - 1 - DecodeState.index] - shift].code - base).toChar()
                    DecodeState.index++
                }
                return String(temp)
            }
        }
    }
}
