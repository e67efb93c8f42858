/*
 * Provides the String cleanup helpers used by the validator. removeCharactersAndPlusSign also
 * deletes a token produced by a private two-char block decoder keyed by four char constants.
 */
package br.com.daldadex.iti.sdk.itiktxcore.pixkey

import android.telephony.cdma.CdmaCellLocation
import br.com.daldadex.iti.sdk.itiktxcore.extensions.removeChars
import stringcipher.StringCipherState

private const val KEY_0 = '\uc82e'
private const val KEY_1 = '\ub893'
private const val KEY_2 = '\u2067'
private const val KEY_3 = '\uaa21'

/**
 * Runs removeCharacters first, then removes every occurrence of the decoded token.
 */
fun String.removeCharactersAndPlusSign() = removeCharacters().replace(
    decode(
        CdmaCellLocation.convertQuartSecToDecDegrees(0)
            .let { if (it > 0.0) 1 else if (it == 0.0) 0 else -1 } + 1,
        charArrayOf()
    ).intern(), ""
)
fun String.removeCharacters() = removeChars("", "")

// Decodifica uma string ofuscada, em blocos de dois caracteres
private fun decode(length: Int, data: CharArray): String {
    // StringCipherState.index is shared, so the pass holds its lock. Data is read in pairs, so its
    // size must be even, and length must not exceed it.
    synchronized(StringCipherState.lock) {
        val result = CharArray(data.size)
        StringCipherState.index = 0
        val block = CharArray(2)
        while (StringCipherState.index < data.size) {
            block[0] = data[StringCipherState.index]
            block[1] = data[StringCipherState.index + 1]
            var sum = 58224
            for (round in 0 until 16) {
                block[1] = (block[1].code - ((block[0].code + sum) xor ((block[0].code shl 4) + KEY_2.code)
                        xor ((block[0].code ushr 5) + KEY_3.code))).toChar()
                block[0] = (block[0].code - ((block[1].code + sum) xor ((block[1].code shl 4) + KEY_0.code)
                        xor ((block[1].code ushr 5) + KEY_1.code))).toChar()
                // sum starts at 58224 and drops by 40503 in each of the 16 rounds: 58224, 17721,
                // -22782, and so on. Chars wrap at 16 bits.
                sum -= 40503
            }
            result[StringCipherState.index] = block[0]
            result[StringCipherState.index + 1] = block[1]
            StringCipherState.index += 2
        }
        return String(result, 0, length)
    }
}
