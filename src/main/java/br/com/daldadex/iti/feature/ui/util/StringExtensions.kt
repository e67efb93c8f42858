/*
 * Text and address helpers for UI display: a zero-prefix check, one-line address formatting,
 * bolding a substring, a split test and accent removal. hasTextAfterSplit builds its regex at
 * runtime through decodeString, which reads the module-level tables and keeps its progress in the
 * shared DecodeState3 fields.
 */
package br.com.daldadex.iti.feature.ui.util

import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.ViewConfiguration
import br.com.daldadex.iti.feature.domain.model.UserAddressDTO
import br.com.daldadex.iti.sdk.itiktxcore.extensions.toDisplayText
import crypto.DecodeState3
import java.text.Normalizer
import java.util.regex.Pattern

private val keyOffset = 72
private val indexOffset = 1815582995
private val shortTable: ShortArray? = null
private val charOffset = 902521852
private val byteTable: ByteArray? = byteArrayOf(0)

/**
 * matches() needs the whole string to match, so only exactly "00000000" gives true; "000000001"
 * gives false.
 */
fun String.hasLeadingEightZeros() = Pattern.compile("^0{8}").matcher(this).matches()

fun UserAddressDTO.formatAddress() =
    listOf(street.toDisplayText(), neighborhood.toDisplayText(), city.toDisplayText()).joinToString(", ") +
            " - $state - $zipCode"

/**
 * Bolds only the first occurrence, for example "abc" with "b" bolds range 1 until 2; an absent
 * substring makes indexOf return -1 and the text comes back unstyled.
 */
fun String.highlightSubstring(substring: String): Spannable {
    val start = indexOf(substring)
    val end = start + substring.length
    return SpannableString.valueOf(this).apply {
        if (start >= 0) setSpan(
            StyleSpan(Typeface.BOLD),
            start,
            end,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
    }
}

/**
 * Kotlin's split keeps trailing empty pieces, so this is true only when the pattern matches and
 * non-empty text follows the first match.
 */
fun String.hasTextAfterSplit() =
    Regex(
        (decodeString(
            ((ViewConfiguration.getMinimumFlingVelocity() shr 16) + 93).toShort(),
            -16777287 - Color.rgb(0, 0, 0),
            (ViewConfiguration.getFadingEdgeLength() shr 16) - 902521820,
            (ViewConfiguration.getEdgeSlop() shr 16) - 1815582995,
            ((ViewConfiguration.getTapTimeout() shr 16) + 63).toByte()
        ) as java.lang.String).intern()
    ).split(this, 0).let { segments ->
        segments.size > 1 && segments[1].isNotEmpty()
    }

fun String.stripAccents(): String {
    val nfd = Normalizer.normalize(this, Normalizer.Form.NFD)
    // NFD turns "é" into "e" plus a combining accent, which this removes; characters with no ASCII
    // base vanish entirely.
    return "[^\\p{ASCII}]".toRegex().replace(nfd, "")
}

// Decodes an obfuscated string constant from the lookup tables.
private fun decodeString(adjustment: Short, lengthSeed: Int, firstChar: Int, index: Int, key: Byte): String {
    // The lock serializes callers because each step reads and writes the shared DecodeState3
    // fields.
    synchronized(DecodeState3.lock) {
        val builder = StringBuilder()
        var length = lengthSeed + keyOffset
        // A sum of -1 means the length is read from a table entry instead.
        val fromTable = length == -1
        if (fromTable) {
            length = if (byteTable != null) {
                (byteTable[indexOffset + index] + keyOffset).toByte().toInt()
            } else {
                (shortTable!![indexOffset + index] + keyOffset).toShort().toInt()
            }
        }
        // A length of zero or less skips decoding and returns an empty string.
        if (length > 0) {
            DecodeState3.index = index + length - 2 + indexOffset + (if (fromTable) 1 else 0)
            DecodeState3.key = key.toInt()
            DecodeState3.current = (firstChar + charOffset).toChar()
            builder.append(DecodeState3.current)
            DecodeState3.previous = DecodeState3.current
            DecodeState3.counter = 1
            while (DecodeState3.counter < length) {
                if (byteTable != null) {
                    val value = byteTable[DecodeState3.index--]
                    // Each character is the previous code plus the adjusted table value, narrowed,
                    // then xored with key.
                    DecodeState3.current =
                        (DecodeState3.previous.code + ((value + adjustment).toByte().toInt() xor DecodeState3.key)).toChar()
                } else {
                    val value = shortTable!![DecodeState3.index--]
                    DecodeState3.current =
                        (DecodeState3.previous.code + ((value + adjustment).toShort().toInt() xor DecodeState3.key)).toChar()
                }
                builder.append(DecodeState3.current)
                DecodeState3.previous = DecodeState3.current
                DecodeState3.counter++
            }
        }
        return builder.toString()
    }
}
