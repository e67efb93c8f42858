/*
 * Holds the three nullable fields of a high-risk transaction request, bound by Gson to their JSON
 * keys. Its text form joins the field values with four separator strings, each built by the
 * companion decrypt helper. Equality and hashing both use all three fields.
 */
package br.com.daldadex.sdk.android.authcore.model

import android.view.Gravity
import android.view.KeyEvent
import android.widget.ExpandableListView
import com.google.gson.annotations.SerializedName
import o.StringDecryptor

data class HighRiskTransactionRequest(
    @SerializedName("status_captura")
    val statusCapture: String? = null,
    @SerializedName("id_unico")
    val uniqueId: String? = null,
    @SerializedName("eventos_mobile")
    val mobileEvents: String? = null
) {
    /**
     * Each separator is decoded under the shared lock and interned before concatenation. A null
     * field appears as the text null.
     */
    override fun toString(): String =
            decrypt(ExpandableListView.getPackedPositionGroup(0L), charArrayOf()).intern() +
                    statusCapture +
                    decrypt(-1 - ExpandableListView.getPackedPositionChild(0L), charArrayOf()).intern() +
                    uniqueId +
                    decrypt(KeyEvent.keyCodeFromString(""), charArrayOf()).intern() +
                    mobileEvents +
                    decrypt(Gravity.getAbsoluteGravity(0, 0), charArrayOf()).intern()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HighRiskTransactionRequest) return false

        if (statusCapture != other.statusCapture) return false
        if (uniqueId != other.uniqueId) return false
        if (mobileEvents != other.mobileEvents) return false

        return true
    }

    override fun hashCode(): Int {
        var result = statusCapture?.hashCode() ?: 0
        result = 31 * result + (uniqueId?.hashCode() ?: 0)
        result = 31 * result + (mobileEvents?.hashCode() ?: 0)
        return result
    }

    companion object {
        private const val CIPHER_KEY = -6130640476375189772L

        // Decodes an obfuscated string; the first four chars of the decoded buffer act as the XOR seed.
        private fun decrypt(offset: Int, encoded: CharArray): String {
            // The lock guards StringDecryptor's shared index and position fields, which the loop
            // uses as its counters.
            synchronized(StringDecryptor.lock) {
                val chars = StringDecryptor.decode(CIPHER_KEY, encoded, offset)
                StringDecryptor.index = 4
                while (StringDecryptor.index < chars.size) {
                    StringDecryptor.position = StringDecryptor.index - 4
                    // Each char from index 4 onward is XORed with chars[index % 4] and with
                    // position * CIPHER_KEY, then cut to 16 bits by toChar(). For example, index 5
                    // uses chars[1] and position 1.
                    chars[StringDecryptor.index] = (chars[StringDecryptor.index].code.toLong()
                            xor chars[StringDecryptor.index % 4].code.toLong()
                            xor (StringDecryptor.position * CIPHER_KEY)).toInt().toChar()
                    StringDecryptor.index++
                }
                // The first four chars are only the seed and are dropped, so a decoded buffer
                // shorter than four chars makes this call throw.
                return String(chars, 4, chars.size - 4)
            }
        }
    }
}
