/*
 * Holds a FAQ search request body, a search term and a page number, that Gson writes under the
 * names given in SerializedName, and compares and hashes by both fields. The companion's decoder
 * builds the text pieces that toString joins with those two fields. It runs under CipherState.lock
 * because its loop counter and scratch value live in CipherState's shared fields, which concurrent
 * callers would otherwise overwrite mid-loop.
 */
package br.com.daldadex.it.model.domain.attendance.faq

import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.google.gson.annotations.SerializedName
import crypto.CipherState

class RequestFaqItauDTO {

    /**
     * Only this class can assign the term; hashCode maps a null term to 0, so such instances still
     * hash consistently.
     */
    @SerializedName("termo")
    var searchTerm: String? = null
        private set

    @SerializedName("page")
    private var pageNumber = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RequestFaqItauDTO) return false

        return searchTerm == other.searchTerm && pageNumber == other.pageNumber
    }

    /**
     * Standard 31-multiplier mix: a term hashing to 7 with page 2 gives 31 * 7 + 2 = 219.
     */
    override fun hashCode(): Int {
        var result = searchTerm?.hashCode() ?: 0
        result = 31 * result + pageNumber
        return result
    }

    override fun toString(): String = decryptString((50987 - ExpandableListView.getPackedPositionGroup(0L)).toChar(),
        charArrayOf(), charArrayOf(), charArrayOf(), View.MeasureSpec.getSize(0) + 134754046)
        .intern() + searchTerm + decryptString(
        (ViewConfiguration.getKeyRepeatDelay() shr 0x10).toChar(), charArrayOf(), charArrayOf(),
        charArrayOf(), (ViewConfiguration.getMaximumDrawingCacheSize() shr 0x18) + 1363040784)
        .intern() + pageNumber + ")"

    companion object {

        /**
         * XORed into every output char together with decryptKeyInt and decryptKeyChar.
         */
        private var decryptKeyLong: Long = 6692367622270940376L
        private var decryptKeyInt: Int = 0
        private var decryptKeyChar: Char = (260619096 ushr 0x1c).toChar()

        /** Decodes an obfuscated string from the given key material. */
        private fun decryptString(key: Char, one: CharArray, two: CharArray, three: CharArray,
                                  multiplier: Int): String {
            synchronized(CipherState.lock) {
                // Works on clones so the caller's arrays stay unchanged while the loop rewrites
                // entries.
                val array1 = one.clone()
                val array2 = two.clone()

                array1[0] = (array1[0].toInt() xor key.toInt()).toChar()
                array2[2] = (array2[2].toInt() + multiplier).toChar()

                val resultLength = three.size
                val result = CharArray(resultLength)

                CipherState.index = 0
                while (CipherState.index < resultLength) {
                    // Indices cycle through 0..3, so only the first four slots of array1 and
                    // array2 act as rolling state, whatever the output length.
                    val keyIndex2 = (CipherState.index + 2) % 4
                    val keyIndex3 = (CipherState.index + 3) % 4
                    // Each step computes array1[i % 4] * 32718 + array2[(i + 2) % 4]; the
                    // remainder mod 0xffff becomes the new array1 slot and the quotient the new
                    // array2 slot.
                    CipherState.temp =
                        ((array1[CipherState.index % 4].toInt() * 32718 + array2[keyIndex2].toInt()) % 0xffff).toChar()
                    array2[keyIndex3] =
                        ((array1[keyIndex3].toInt() * 32718 + array2[keyIndex2].toInt()) / 0xffff).toChar()

                    array1[keyIndex3] = CipherState.temp

                    // Output char i is three[i] XOR the updated state slot XOR the three companion
                    // keys, so the result is exactly as long as three.
                    result[CipherState.index] =
                        (three[CipherState.index].toLong() xor array1[keyIndex3].toLong() xor
                                decryptKeyLong.toLong() xor
                                decryptKeyInt.toLong() xor
                                decryptKeyChar.toLong()).toChar()

                    ++CipherState.index
                }

                return String(result)
            }
        }
    }
}
