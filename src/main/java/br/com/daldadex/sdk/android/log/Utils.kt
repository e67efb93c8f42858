/*
 * Provides extension functions that turn throwables and arbitrary values into text for logging,
 * plus two private string decoders used to build constant strings at runtime. getStackTraceString
 * walks a throwable's cause chain and returns an empty string if any link is an
 * UnknownHostException; otherwise it returns the printed trace. toLog prints arrays by content
 * rather than identity and takes its null text from paired. Both decoders keep their loop counters
 * and scratch values in shared state objects, so each one holds that object's lock for the whole
 * decode.
 */
package br.com.daldadex.sdk.android.log

import android.view.View
import android.view.ViewConfiguration
import java.io.PrintWriter
import java.io.StringWriter
import java.net.UnknownHostException
import java.util.Arrays
import decoder.DecodeState2
import decoder.DecodeState6

fun Throwable?.getStackTraceString(): String =
        if (this == null) "" else run {
            // The check covers the thrown object and every cause below it, so a network lookup
            // failure wrapped in other exceptions still yields an empty string.
            var t: Throwable? = this
            while (t != null) {
                if (t is UnknownHostException) {
                    // Labelled return ends only the run block, making "" the function's result.
                    return@run ""
                }
                t = t.cause
            }
            // printStackTrace writes the full trace, including causes, into the StringWriter
            // through the PrintWriter.
            val sw = StringWriter()

            val pw = PrintWriter(sw)
            printStackTrace(pw)
            // Flushing before reading sw ensures all text written through pw is in the buffer.
            pw.flush()

            sw.toString()
        }

/**
 * Null and the final fallback branch both get their text from paired, interned so equal results
 * share one String instance.
 */
fun Any?.toLog(): String {
    return if (this == null) {
        paired(
            (124 - View.resolveSizeAndState(0, 0, 0)).toByte(),
            charArrayOf(),
            (ViewConfiguration.getEdgeSlop() shr 16) + 4
        ).intern()
    } else if (!javaClass.isArray) {
        // Non-array values use their own toString; arrays would otherwise print only their type
        // and hash.
        toString()
    } else when (this) {
        is BooleanArray -> Arrays.toString(this)
        is ByteArray -> Arrays.toString(this)
        is CharArray -> Arrays.toString(this)
        is ShortArray -> Arrays.toString(this)
        is IntArray -> Arrays.toString(this)
        is LongArray -> Arrays.toString(this)
        is FloatArray -> Arrays.toString(this)
        is DoubleArray -> Arrays.toString(this)
        is Array<*> -> Arrays.deepToString(this)
        else -> paired(
            (109 - (ViewConfiguration.getPressedStateDuration() shr 16)).toByte(),
            charArrayOf(),
            43 - ((android.os.Process.getThreadPriority(0) + 20) shr 6)
        ).intern()
    }
}

// Decodes a string by XOR-ing stored chars with a position-dependent key.
private fun pairedXor(length: Int, offset: Int, key: Char): String {
    // DecodeState2.index is shared state, so the whole loop runs under its lock to keep concurrent
    // calls from moving the same counter.
    synchronized(DecodeState2.lock) {
        val result = CharArray(length)
        DecodeState2.index = 0
        while (DecodeState2.index < length) {
            // Output char i is stored char i+offset XORed with i*cipherKey and with key; at i=0
            // the product is 0, so only key applies. The Long product may wrap, but toChar keeps
            // only the low 16 bits.
            result[DecodeState2.index] = (
                (cipherChars[DecodeState2.index + offset].code.toLong() xor
                    (DecodeState2.index * cipherKey) xor
                    key.code.toLong()).toInt()
                ).toChar()
            DecodeState2.index++
        }
        return String(result)
    }
}

// Decodes a string whose chars were substituted pairwise through a square lookup table.
private fun paired(key: Byte, chars: CharArray, length: Int): String {
    // All pair scratch values live in DecodeState6, so the lock is held until the result is built.
    synchronized(DecodeState6.lock) {
        val table = cipherTable
        val groupSize = cipherBase
        val result = CharArray(length)
        val evenLength: Int
        // An odd length leaves the last char without a partner, so it is only shifted down by key.
        if (length % 2 != 0) {
            evenLength = length - 1
            result[evenLength] = (chars[evenLength].code - key).toChar()
        } else {
            evenLength = length
        }
        if (evenLength > 1) {
            DecodeState6.index = 0
            while (DecodeState6.index < evenLength) {
                DecodeState6.charA = chars[DecodeState6.index]
                DecodeState6.charB = chars[DecodeState6.index + 1]
                // A pair of identical chars is not looked up in the table; each char is just
                // shifted down by key.
                if (DecodeState6.charA == DecodeState6.charB) {
                    result[DecodeState6.index] = (DecodeState6.charA.code - key).toChar()
                    result[DecodeState6.index + 1] = (DecodeState6.charB.code - key).toChar()
                } else {
                    // Each char code is split into a row (quotient) and a column (remainder) of a
                    // grid groupSize wide; with width 7, code 23 gives row 3, column 2.
                    DecodeState6.quotA = DecodeState6.charA.code / (groupSize.code)
                    DecodeState6.remA = (DecodeState6.charA.code % (groupSize.code))
                    DecodeState6.quotB = DecodeState6.charB.code / (groupSize.code)
                    DecodeState6.remB = (DecodeState6.charB.code % (groupSize.code))
                    // Same column: each row moves back one with wraparound, so adding groupSize-1
                    // turns row 0 into row 6 when the width is 7.
                    if (DecodeState6.remA == DecodeState6.remB) {
                        DecodeState6.quotA = ((DecodeState6.quotA + groupSize.code - 1) % (groupSize.code))
                        DecodeState6.quotB = ((DecodeState6.quotB + groupSize.code - 1) % (groupSize.code))
                        val encodedA = (DecodeState6.quotA * (groupSize.code)) + DecodeState6.remA
                        val encodedB = (DecodeState6.quotB * (groupSize.code)) + DecodeState6.remB
                        result[DecodeState6.index] = table[encodedA]
                        result[DecodeState6.index + 1] = table[encodedB]
                    } else if (DecodeState6.quotA == DecodeState6.quotB) {
                        DecodeState6.remA = ((DecodeState6.remA + groupSize.code - 1) % (groupSize.code))
                        DecodeState6.remB = ((DecodeState6.remB + groupSize.code - 1) % (groupSize.code))
                        val encodedA = (DecodeState6.quotA * (groupSize.code)) + DecodeState6.remA
                        val encodedB = (DecodeState6.quotB * (groupSize.code)) + DecodeState6.remB
                        result[DecodeState6.index] = table[encodedA]
                        result[DecodeState6.index + 1] = table[encodedB]
                    } else {
                        val encodedA = (DecodeState6.quotA * (groupSize.code)) + DecodeState6.remB
                        val encodedB = (DecodeState6.quotB * (groupSize.code)) + DecodeState6.remA
                        result[DecodeState6.index] = table[encodedA]
                        result[DecodeState6.index + 1] = table[encodedB]
                    }
                }
                DecodeState6.index += 2
            }
        }
        // This XOR applies to every output char, including the odd tail and equal pairs.
        for (i in 0 until length) {
            result[i] = (result[i].code xor 0x359a).toChar()
        }
        return String(result)
    }
}

private val cipherChars = "".toCharArray()
/**
 * Multiplied by the char index in pairedXor to vary the key at each position.
 */
private val cipherKey = 813728118787774305L
private val cipherTable = "".toCharArray()
/**
 * Its char code is the grid width used by paired.
 */
private val cipherBase = '\u0007'
