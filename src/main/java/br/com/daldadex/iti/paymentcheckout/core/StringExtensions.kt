/*
 * Provides string helpers: normalize lowercases text and then upper-cases the first letter after
 * each of three delimiters, the dot and two built at run time by decodeString. The parse helpers
 * turn text into Date through LocaleUtilsProvider formatters and yield null on failure.
 */
package br.com.daldadex.iti.paymentcheckout.core

import android.graphics.Color
import android.os.Process
import android.view.ViewConfiguration
import br.com.daldadex.iti.paymentcheckout.presentation.common.LocaleUtilsProvider
import crypto.CipherState
import java.util.Date

/**
 * These file-level keys are XORed into every character that decodeString produces, so changing any
 * of them changes all later results.
 */
private var cipherCharKey = '\u0000'
private var cipherIntKey = -2132116082
private var cipherLongKey = 0L

/**
 * Each capitalizeBy pass works on the previous pass's output, and lowercasing first leaves only
 * segment-initial letters in upper case.
 */
internal fun String.normalize(): String {
    return this.lowercase().capitalizeBy(
        decodeString(
            (Color.red(0) + 12464).toChar(), charArrayOf(), charArrayOf(), charArrayOf(),
            -391308474 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
        ).intern()
    ).capitalizeBy(NAMES_DOT_DELIMITER).capitalizeBy(
        decodeString(
            (23521 - Process.getGidForName("")).toChar(), charArrayOf(), charArrayOf(), charArrayOf(),
            Color.green(0) - 875996539
        ).intern()
    )
}

/**
 * Converts from: "xxxx.yyyy.zzzz" to "Xxxx.Yyyy.Zzzz" using the given [delimiter].
 */
private fun String.capitalizeBy(delimiter: String): String = this.split(delimiter).joinToString(delimiter) { word ->
    if (word.isNotEmpty()) {
        var capitalizedString = word
        // Char.uppercase returns a String, so 'ß' becomes "SS"; with "." as the delimiter,
        // "ana.maria" becomes "Ana.Maria".
        capitalizedString = word[0].uppercase() + capitalizedString.substring(1)
        capitalizedString
    } else {
        // Segments left empty by doubled delimiters stay empty, so "a..b" becomes "A..B".
        word
    }
}

//region - Date

/**
 * Helper function that parses the string containing the date using the ISO_8601_DATE
 * format.
 */
internal fun String.parseIsoDate(): Date? {
    // Any exception from getting the formatter or from parsing becomes null, here and in the two
    // helpers below.
    return try {
        LocaleUtilsProvider.formatterFor(LocaleUtilsProvider.SimpleDateFormatType.ISO_8601_DATE).parse(this)
    } catch (e: Exception) {
        null
    }
}

/**
 * Helper function that parses the string containing the date using the DAY_MONTH_YEAR_SEPARATED_BY_BACKSLASH
 * format.
 */
internal fun String.parseDayMonthYear(): Date? {
    return try {
        LocaleUtilsProvider.formatterFor(LocaleUtilsProvider.SimpleDateFormatType.DAY_MONTH_YEAR_SEPARATED_BY_BACKSLASH).parse(this)
    } catch (e: Exception) {
        null
    }
}

/**
 * Helper function that parses the string containing the date using the
 * PERFORM_PAYMENT_RESPONSE_SCHEDULED_DATE format.
 */
internal fun String.parseScheduledDate(): Date? {
    return try {
        LocaleUtilsProvider.formatterFor(LocaleUtilsProvider.SimpleDateFormatType.PERFORM_PAYMENT_RESPONSE_SCHEDULED_DATE).parse(this)
    } catch (e: Exception) {
        null
    }
}
//endregion

/**
 * Decodes an obfuscated string literal.
 */
private fun decodeString(
        number: Char,
         obfuscated: CharArray,
        reference: CharArray,
        decodingCache: CharArray,
         crc32: Int
    ): String {
        // The lock covers the whole loop because CipherState.position and CipherState.word are
        // shared and serve as the loop index and the scratch value.
        synchronized(CipherState.lock) {
            val state = obfuscated.clone()
            val carry = reference.clone()
            state[0] = (number.code xor state[0].code).toChar()
            carry[2] = (carry[2].code + crc32.toChar().code).toChar()
            val length = decodingCache.size
            val decoded = CharArray(length)
            CipherState.position = 0
            while (CipherState.position < length) {
                val carryIndex = (CipherState.position + 2) % 4
                val slot = (CipherState.position + 3) % 4
                CipherState.word = ((state[CipherState.position % 4].code * 32718 + carry[carryIndex].code) % 65535).toChar()
                // This reads state[slot] before the next statement overwrites it; the quotient
                // becomes the new carry and the remainder becomes the new state word.
                carry[slot] = ((state[slot].code * 32718 + carry[carryIndex].code) / 65535).toChar()
                state[slot] = CipherState.word
                val position = CipherState.position
                val encodedChar = decodingCache[CipherState.position]
                // The XOR runs in Long and is then narrowed to Char, so only the low 16 bits are
                // kept.
                decoded[position] = (state[slot].code.toLong() xor encodedChar.code.toLong() xor cipherLongKey
                        xor cipherIntKey.toLong() xor cipherCharKey.code.toLong()).toInt().toChar()
                CipherState.position++
            }

            return String(decoded)
        }
    }
