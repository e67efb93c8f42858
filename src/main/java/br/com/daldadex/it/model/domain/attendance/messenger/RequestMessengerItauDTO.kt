/*
 * Holds a messenger request body with a document number and an entity type, written by Gson as
 * cpf_cnpj and tipo_pessoa, and compares and hashes by both values. The default parameter values
 * and the toString pieces come from the companion's decoder. It runs under StringDecryptor.lock
 * because its loop position and index live in StringDecryptor's shared fields.
 */
package br.com.daldadex.it.model.domain.attendance.messenger

import android.graphics.Color
import android.view.View
import android.view.ViewConfiguration
import com.google.gson.annotations.SerializedName
import crypto.StringDecryptor

class RequestMessengerItauDTO(

    @SerializedName("cpf_cnpj")
    private val documentNumber: String = decryptString(1 - Color.argb(0, 0, 0, 0), charArrayOf()).intern(),

    @SerializedName("tipo_pessoa")
    private val entityType: String = decryptString(1 - View.MeasureSpec.getSize(0), charArrayOf()).intern()
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RequestMessengerItauDTO) return false
        return documentNumber == other.documentNumber && entityType == other.entityType
    }

    /**
     * Same 31-multiplier mix: if the two hashes were 5 and 3, the result would be 31 * 5 + 3 =
     * 158.
     */
    override fun hashCode(): Int {
        var result = documentNumber.hashCode()
        result = 31 * result + entityType.hashCode()
        return result
    }

    override fun toString(): String =
        decryptString(1 - View.getDefaultSize(0, 0), charArrayOf()).intern() +
                documentNumber + decryptString(
            (ViewConfiguration.getFadingEdgeLength() shr 0x10) + 1, charArrayOf()
        ).intern() + entityType + ')'

    companion object {

        private var decryptKey: Long = -6629230145824656791L

        /** Decodes an obfuscated string; the first four decoded characters are key material. */
        private fun decryptString(multiplier: Int, one: CharArray): String {
            synchronized(StringDecryptor.lock) {
                val result = StringDecryptor.decryptChars(decryptKey, one, multiplier)

                StringDecryptor.position = 0x4

                while (StringDecryptor.position < result.size) {
                    // The index counts payload chars from 0. Position 6 gives index 2, so that
                    // char is XORed with result[2] and 2 * decryptKey.
                    StringDecryptor.index = (StringDecryptor.position - 0x4)
                    result[StringDecryptor.position] =
                        (result[StringDecryptor.position].toLong() xor
                                result[StringDecryptor.position % 4].toLong() xor
                                (StringDecryptor.index * decryptKey)).toChar()

                    ++StringDecryptor.position
                }

                // Returns only the chars after the four leading ones, so a four-char result yields
                // an empty string.
                return String(result, 0x4, result.size - 0x4)
            }
        }
    }
}
