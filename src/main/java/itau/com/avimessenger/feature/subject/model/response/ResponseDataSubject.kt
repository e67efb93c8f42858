/*
 * Holds one subject response whose JSON keys map through @SerializedName onto Kotlin properties,
 * each defaulting to an empty string. The companion keeps a private character table and a routine
 * that rebuilds a string from a slice of it. That routine applies up to four steps in a fixed
 * order, all while holding the DecodeState5 lock, because DecodeState5's shared index drives every
 * loop.
 */
package itau.com.avimessenger.feature.subject.model.response

import com.google.gson.annotations.SerializedName
import o.DecodeState5

data class ResponseDataSubject(
    @SerializedName("hash_id")
    val cpfCliente: String = "",
    @SerializedName("tenant_id")
    val tenantId: String = "",
    @SerializedName("contact_id")
    val contactId: String = "",
    @SerializedName("user_type")
    val userType: String = "",
    @SerializedName("card_id")
    val cardId: String = "",
    @SerializedName("subject_id")
    val subjectId: String = "",
    @SerializedName("message")
    val message: String = "",
    @SerializedName("token_push")
    val tokenPush: String = "",
    @SerializedName("app_id")
    val appId: String = "",
    @SerializedName("data")
    val data: String = ""
) {
    companion object {
        private val encodedChars = charArrayOf()

        // Decodes a slice of encodedChars, using the shared lock and index of DecodeState5.
        private fun decryptString(encrypt: Boolean, param: IntArray, hash: ByteArray?): String {
            // The lock is held across every step so that no other caller resets DecodeState5.index
            // in the middle of a loop.
            synchronized(DecodeState5.lock) {
                // param holds start, length, a subtrahend and a rotation count, in that order, and
                // the copied slice must lie within encodedChars.
                val start = param[0]
                val length = param[1]
                val hashSum = param[2]
                val numRotations = param[3]
                var decChrs = encodedChars
                decChrs = decChrs.copyOfRange(start, start + length)

                if (hash != null) {
                    var prev = 0.toChar()
                    val decVals = CharArray(length)
                    DecodeState5.index = 0
                    // Each output char is twice the input minus the previous output, plus one
                    // where hash holds 1. For example, inputs 3 and 5 with flags 0 and 0 give 6,
                    // then 10 - 6 = 4. hash needs at least length entries.
                    while (DecodeState5.index < length) {
                        if (hash[DecodeState5.index].toInt() == 1) {
                            decVals[DecodeState5.index] = ((1 + 2 * decChrs[DecodeState5.index].code - prev.code).toChar())
                        } else {
                            decVals[DecodeState5.index] = ((2 * decChrs[DecodeState5.index].code - prev.code).toChar())
                        }
                        prev = decVals[DecodeState5.index]
                        DecodeState5.index++
                    }
                    decChrs = decVals
                }

                if (numRotations > 0) {
                    val chars = CharArray(length)
                    System.arraycopy(decChrs, 0, chars, 0, length)
                    // Rotates left by numRotations: with length 5 and a count of 2, mid is 3, so
                    // "abcde" becomes "cdeab".
                    val mid = length - numRotations
                    System.arraycopy(chars, 0, decChrs, mid, numRotations)
                    System.arraycopy(chars, numRotations, decChrs, 0, mid)
                }

                // The flag only reverses the order of the chars.
                if (encrypt) {
                    val chars = CharArray(length)
                    DecodeState5.index = 0
                    while (DecodeState5.index < length) {
                        chars[DecodeState5.index] = decChrs[length - DecodeState5.index - 1]
                        DecodeState5.index++
                    }
                    decChrs = chars
                }

                if (hashSum > 0) {
                    DecodeState5.index = 0
                    while (DecodeState5.index < length) {
                        // Subtracts param[2] from each char, so 70 with a value of 3 becomes 67.
                        // This step runs only when that value is positive.
                        decChrs[DecodeState5.index] = (decChrs[DecodeState5.index].code - param[2]).toChar()
                        DecodeState5.index++
                    }
                }

                return String(decChrs)
            }
        }
    }
}
