/*
 * String helpers for the sale simulator. They map localized labels to navigation types and
 * deadlines, turn typed monetary text into a parseable number, and format doubles with one shared
 * monetary DecimalFormat. Labels are matched against context.getString, so matching follows the
 * app's current resources. normalizeNumber gets its separator and fallback strings from
 * decodeString, which rebuilds them from a private character table under a shared lock.
 */
package br.com.daldadex.iti.salesimulator.extensions

import android.content.Context

import br.com.daldadex.iti.salesimulator.R
import br.com.daldadex.iti.salesimulator.domain.enums.ExternalNavigationType
import br.com.daldadex.iti.salesimulator.domain.model.DeadlineInDays
import br.com.daldadex.iti.sdk.itiktxcore.util.DecimalFormatMonetary

import crypto.DecodeState5

import java.text.DecimalFormat

internal fun String.toExternalNavigationType(context: Context): ExternalNavigationType? {
    // The first resource string equal to the receiver wins, and an unknown label gives null.
    return when (this) {
        context.getString(R.string.salesimulator_machine) ->
            ExternalNavigationType.SALE_MACHINE_FLOW
        context.getString(R.string.salesimulator_sale_link) ->
            ExternalNavigationType.SALE_LINK_FLOW
        context.getString(R.string.salesimulator_it_tap) ->
            ExternalNavigationType.SALE_ITI_TAP_FLOW
        context.getString(R.string.salesimulator_pix) ->
            ExternalNavigationType.SALE_PIX_FLOW
        else -> null
    }
}

internal fun String.isCreditType(context: Context): Boolean {
    // Exact, case-sensitive equality with the credit label.
    return this == context.getString(R.string.salesimulator_credit)
}


internal fun String.normalizeNumber(): String {
    var normalized = emptyString()
    // normalized starts empty; if the regex removal or the decoding throws, the result becomes a
    // second decoded string.
    runCatching {
        normalized = this.replaceRegex("", "")
            .replace(decodeString(true, intArrayOf(), byteArrayOf()).intern(), ".")
    }.onFailure {
        normalized = decodeString(false, intArrayOf(), byteArrayOf()).intern()
    }
    return normalized
}

internal fun String.replaceRegex(regex: String, newValue: String): String {
    return Regex(regex).replace(this, newValue)
}


/**
 * One DecimalFormat instance is shared by every caller, and DecimalFormat is not synchronized.
 */
internal val FORMAT_WITH_SYMBOL: DecimalFormat = DecimalFormatMonetary.getInstance()


internal fun String.formatMonetary(): String {
    return runCatching {
        FORMAT_WITH_SYMBOL.format(this.toDouble())
    }.getOrDefault(FORMAT_WITH_SYMBOL.format(0.0))
}


internal fun String.getDeadlineInDays(
    context: Context,
    deadlineInDays: DeadlineInDays
): Int {
    // Labels that match none of the three fall back to the credit card deadline.
    return when (this) {
        context.getString(R.string.salesimulator_credit) ->
            deadlineInDays.creditCard
        context.getString(R.string.salesimulator_debit) ->
            deadlineInDays.debitCard
        context.getString(R.string.salesimulator_pix) ->
            deadlineInDays.pix
        else -> deadlineInDays.creditCard
    }
}

internal fun emptyString(): String = ""

private val encodedChars: CharArray = charArrayOf('>', ')')

// Rebuilds a string from a slice of the encoded character table
private fun decodeString(reverse: Boolean, params: IntArray, mask: ByteArray?): String {
    // The lock guards DecodeState5.index, the loop counter shared by every call. params holds
    // offset, length, shift and rotation in that order.
    synchronized(DecodeState5.lock) {
        val offset = params[0]
        val length = params[1]
        val shift = params[2]
        val rotation = params[3]
        var chars = CharArray(length)
        // Copies length characters starting at offset, so offset plus length must fit inside the
        // table.
        System.arraycopy(encodedChars, offset, chars, 0, length)
        if (mask != null) {
            val decoded = CharArray(length)
            DecodeState5.index = 0
            var previous = '\u0000'
            // Each output char is twice the input code, plus one where the mask byte is 1, minus
            // the previous output char, starting from the zero char. So every char depends on the
            // one before it.
            while (DecodeState5.index < length) {
                if (mask[DecodeState5.index] == 1.toByte()) {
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
        // Rotates left by rotation: with length 5 and rotation 2, "abcde" becomes "cdeab".
        if (rotation > 0) {
            val copy = CharArray(length)
            System.arraycopy(chars, 0, copy, 0, length)
            val tail = length - rotation
            System.arraycopy(copy, 0, chars, tail, rotation)
            System.arraycopy(copy, rotation, chars, 0, tail)
        }
        // Reversal runs after the mask and rotation steps and before the shift.
        if (reverse) {
            val reversed = CharArray(length)
            DecodeState5.index = 0
            while (DecodeState5.index < length) {
                reversed[DecodeState5.index] = chars[length - DecodeState5.index - 1]
                DecodeState5.index++
            }
            chars = reversed
        }
        // Subtracts shift from every char code as the last step.
        if (shift > 0) {
            DecodeState5.index = 0
            while (DecodeState5.index < length) {
                chars[DecodeState5.index] = (chars[DecodeState5.index].code - params[2]).toChar()
                DecodeState5.index++
            }
        }
        return String(chars)
    }
}
