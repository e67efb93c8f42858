/*
 * Formats a Double as a two-decimal percentage string, then replaces its '.' separator with text
 * produced by decodeString. decodeString builds a string from the shared encodedChars buffer
 * through a fixed sequence of steps. It holds a lock on StringDecoderState and uses that object's
 * index field as its loop counter.
 */
package br.com.daldadex.iti.limits.utils

import com.elrerix.core.extensions.replaceRegex
import decoder.StringDecoderState
import java.math.BigDecimal

private var flowState = 1
private var flowBase = 0
/**
 * Source buffer for decodeString; the start and length params select a slice of it.
 */
private var encodedChars = charArrayOf('H')

/**
 * Formata um número Double como percentual com duas casas decimais.
 */
fun Double.formatPercentage(): String {
    val intdecimal:Int
    // Exact binary value of the Double; toInt truncates toward zero, so 12.99 gives 12 and -0.5
    // gives 0.
    val intPart = BigDecimal(this)
    // Two digits are taken from |x*100|, using the shortest decimal form of x. For example,
    // 12.345*100 is 1234.5, which gives 1234 % 100 = 34 and "12.34%".
    intdecimal = BigDecimal.valueOf(this).multiply(BigDecimal(100)).abs().toInt()
    // The minus is added by hand only when the integer part is zero, since %d of 0 carries no
    // sign. -0.5 gives intPart 0, intdecimal 50 and "-0.50%", while -12.34 prints its own sign as
    // "-12.34%".
    val percentage = String.format("%s%d.%02d%%", if (this < 0 && intPart.toInt() == 0) "-" else "", intPart.toInt(),  intdecimal%100)
    // The pattern "[.]" matches only the literal dot produced by the format above.
    val formatted = percentage.replaceRegex(
        "[.]",
        decodeString(true, intArrayOf(0, 1, 100, 1), byteArrayOf(0)).intern()
    )
    val step = flowBase + 67
    flowState = step % 128
    val parity = step % 2
    return formatted
}

/**
 * Reconstrói um texto a partir de [encodedChars] aplicando deslocamento, rotação,
 * inversão e subtração conforme os parâmetros informados.
 */
private fun decodeString(reverse: Boolean, params: IntArray, flags: ByteArray?): String {
    // The lock is needed because StringDecoderState.index is a shared loop counter that each step
    // resets and advances.
    return synchronized(StringDecoderState.lock) {
        val start = params[0]
        val length = params[1]
        val subtraction = params[2]
        val rotation = params[3]
        var chars = CharArray(length)
        // Requires start + length to fit within encodedChars, and flags, when given, to be at
        // least length long.
        System.arraycopy(encodedChars, start, chars, 0, length)
        if (flags != null) {
            val decoded = CharArray(length)
            StringDecoderState.index = 0
            var previous = '\u0000'
            while (StringDecoderState.index < length) {
                // Each output char is twice the input code, plus one where the flag byte is 1,
                // minus the previous output char (zero for the first).
                if (flags[StringDecoderState.index] == 1.toByte()) {
                    decoded[StringDecoderState.index] =
                        ((chars[StringDecoderState.index].code shl 1) + 1 - previous.code).toChar()
                } else {
                    decoded[StringDecoderState.index] =
                        ((chars[StringDecoderState.index].code shl 1) - previous.code).toChar()
                }
                previous = decoded[StringDecoderState.index]
                StringDecoderState.index++
            }
            chars = decoded
        }
        // Rotates left by rotation places: with length 5 and rotation 2, "abcde" becomes "cdeab".
        if (rotation > 0) {
            val copy = CharArray(length)
            System.arraycopy(chars, 0, copy, 0, length)
            val offset = length - rotation
            System.arraycopy(copy, 0, chars, offset, rotation)
            System.arraycopy(copy, rotation, chars, 0, offset)
        }
        if (reverse) {
            val reversed = CharArray(length)
            StringDecoderState.index = 0
            while (StringDecoderState.index < length) {
                reversed[StringDecoderState.index] = chars[length - StringDecoderState.index - 1]
                StringDecoderState.index++
            }
            chars = reversed
        }
        // Runs last, after rotation and reversal, and lowers every char code by params[2].
        if (subtraction > 0) {
            StringDecoderState.index = 0
            while (StringDecoderState.index < length) {
                chars[StringDecoderState.index] = (chars[StringDecoderState.index].code - params[2]).toChar()
                StringDecoderState.index++
            }
        }
        String(chars)
    }
}
