/*
 * Formats a Double as text. A DecimalFormat using symbols from defaultLocale renders the number,
 * and a suffix decoded by decodePairs is appended to it. decodePairs reverses 16 rounds of mixing
 * on each two chars using the four key chars, and it keeps its position in the shared
 * StringCipherState index under that object's lock.
 */
package br.com.daldadex.iti.feature.extensions

import android.text.TextUtils
import br.com.daldadex.iti.sdk.itiktxcore.extensions.defaultLocale
import cipher.StringCipherState
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols

// Keys for the pair decoder
private var key0 = '\u48da'
private var key2 = '\uf957'
private var key1 = '\u7354'
private var key3 = '\u17fc'

fun formatPercentage(
    value: Double
): String {
    val decimalFormat = DecimalFormat()
    val symbols = DecimalFormatSymbols(defaultLocale())
    // Hiding the always-shown separator means whole values print without a trailing separator. For
    // example, 5.0 gives "5" and 12.5 gives "12.5" before the suffix is appended.
    val format = decimalFormat.apply { decimalFormatSymbols = symbols ;isDecimalSeparatorAlwaysShown = false }
        .format(value) + decodePairs(TextUtils.indexOf("", "", 0, 0) + 1, charArrayOf()).intern()
    return format
}

// Decodes pairs of chars with 16 rounds and keeps the first [length] chars
private fun decodePairs(length: Int, data: CharArray): String {
    return synchronized(StringCipherState.lock) {
        val output = CharArray(data.size)
        StringCipherState.index = 0
        val pair = CharArray(2)
        while (StringCipherState.index < data.size) {
            pair[0] = data[StringCipherState.index]
            pair[1] = data[StringCipherState.index + 1]
            // sum starts at its last-round value and drops by 40503 each round. Each toChar cut
            // keeps the halves at 16 bits.
            var sum = 58224
            for (round in 0 until 16) {
                // Within a round, pair[1] is updated first using pair[0], and then pair[0] is
                // updated using the new pair[1]. data must have an even length because index + 1
                // is read.
                pair[1] = (pair[1].code - ((pair[0].code + sum) xor ((pair[0].code shl 4) + key2.code) xor ((pair[0].code ushr 5) + key3.code))).toChar()
                pair[0] = (pair[0].code - ((pair[1].code + sum) xor ((pair[1].code shl 4) + key0.code) xor ((pair[1].code ushr 5) + key1.code))).toChar()
                sum -= 40503
            }
            output[StringCipherState.index] = pair[0]
            output[StringCipherState.index + 1] = pair[1]
            StringCipherState.index += 2
        }
        String(output, 0, length)
    }
}
