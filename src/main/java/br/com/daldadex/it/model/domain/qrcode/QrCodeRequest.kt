/*
 * Holds the body of a QR code request, which Gson serializes under the annotated names. Equality
 * and hashing use the same two fields, so equal requests hash alike, and toString joins text built
 * at run time by the companion helper with the field values.
 */
package br.com.daldadex.it.model.domain.qrcode

import android.view.ViewConfiguration
import com.google.gson.annotations.SerializedName
import com.daldadex.iti.data.models.SourceHolderDTO
import crypto.StringDecryptor

class QrCodeRequest(
    @SerializedName("amount")
    private val amount: Double?,
    @SerializedName("destination_holder")
    private val destinationHolder: SourceHolderDTO?
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is QrCodeRequest) return false
        // Amounts are compared as objects, not as floating-point values
        if (amount as Any? != other.amount as Any?) return false
        return destinationHolder == other.destinationHolder
    }

    override fun hashCode(): Int {
        // A null field counts as 0, so a request with an amount hash h and no holder hashes to
        // 31h.
        val amountHash = amount?.hashCode() ?: 0
        return amountHash * 31 + (destinationHolder?.hashCode() ?: 0)
    }

    override fun toString(): String =
        decodeString(ViewConfiguration.getMaximumFlingVelocity() shr 16, charArrayOf()).intern() + amount +
            decodeString(ViewConfiguration.getMinimumFlingVelocity() shr 16, charArrayOf()).intern() +
            destinationHolder + ")"

    companion object {
        private var cipherKey: Long = -484702109508526848L

        // Decodes an obfuscated string constant
        private fun decodeString(n: Int, charArray: CharArray): String = synchronized(StringDecryptor.lock) {
            // The lock guards the index and offset fields shared in StringDecryptor, which the
            // loop writes; parallel calls without it would corrupt each other.
            val chars = StringDecryptor.prepare(cipherKey, charArray, n)
            StringDecryptor.index = 4
            while (StringDecryptor.index < chars.size) {
                StringDecryptor.offset = StringDecryptor.index - 4
                // Each char from position 4 on is XORed with one of the first four chars (index
                // mod 4) and with offset times cipherKey; the first four chars are left out of the
                // result.
                chars[StringDecryptor.index] = (chars[StringDecryptor.index].code.toLong() xor chars[StringDecryptor.index % 4].code.toLong() xor (StringDecryptor.offset * cipherKey)).toInt().toChar()
                StringDecryptor.index++
            }
            String(chars, 4, chars.size - 4)
        }
    }
}
