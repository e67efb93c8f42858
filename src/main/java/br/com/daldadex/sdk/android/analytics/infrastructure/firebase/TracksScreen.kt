/*
 * Holds three screen-name strings for analytics, each first built by decodeString from a key byte,
 * a character array and a length taken from platform calls. Every getter and setter also moves the
 * shared sequenceIndex and sequenceOffset counters modulo 128, and some parities throw, so the
 * result of an access depends on which accesses came before. Initializers run in declaration
 * order, so initDecodeTables in the first init block sets the table width before any string is
 * decoded.
 */
package br.com.daldadex.sdk.android.analytics.infrastructure.firebase

import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.text.TextUtils
import android.view.ViewConfiguration
import crypto.DecodeState6

@Deprecated("Objeto descontinuado")
object TracksScreen {

    private const val EMPTY_SCREEN_NAME = "(entrance)"
    private var cipherAlphabet: CharArray = charArrayOf()
    /**
     * Width of the square table used by decodeString; initDecodeTables sets it to 5.
     */
    private var cipherStep = 0.toChar()

    // Counters advanced by every accessor; some parities make an accessor throw.
    private var sequenceIndex = 1

    private var sequenceOffset = 0

    /**
     * Runs before the property initializers below, so their decodeString calls find the table
     * state already set.
     */
    init {
        initDecodeTables()
        println(
            decodeString(
                (3 - TextUtils.getOffsetBefore("", 0)).toByte(),
                charArrayOf(), 19 - TextUtils.indexOf("", '0', 0)
            ).intern()
        )
    }

    @Deprecated("Variável descontinuada")
    var previousScreenName: String = decodeString(
        (ViewConfiguration.getScrollFriction().compareTo(0.0f) + 104).toByte(),
        charArrayOf(), (ViewConfiguration.getEdgeSlop() shr 16) + 10
    ).intern()
        get() {
            // With the counters as construction leaves them (sequenceIndex 1, sequenceOffset 26),
            // a first read computes 91, which is odd, so it returns the name and sets
            // sequenceIndex to 91.
            val next = sequenceOffset + 65
            sequenceIndex = next % 128
            val name = field
            if (next % 2 == 0) throw NullPointerException()
            return name
        }
        set(previousScreenName) {
            val next = sequenceOffset + 101
            sequenceIndex = next % 128
            // The new value is stored before the parity check, so it stays set even when the
            // setter throws.
            field = previousScreenName
            val following = sequenceIndex + 117
            sequenceOffset = following % 128
            if (following % 2 != 0) throw ArithmeticException("/ by zero")
        }

    @Deprecated("Variável descontinuada")
    var currentScreenName: String = decodeString(
        (SystemClock.elapsedRealtimeNanos().compareTo(0L) + 104).toByte(),
        charArrayOf(), Drawable.resolveOpacity(0, 0) + 10
    ).intern()
        get() {
            val next = sequenceIndex + 17
            sequenceOffset = next % 128
            val name = field
            if (next % 2 != 0) throw ArithmeticException("/ by zero")
            return name
        }
        set(currentScreenName) {
            val next = sequenceOffset + 99
            sequenceIndex = next % 128
            // The check comes before the assignment, so when it throws the old name is kept.
            if (next % 2 == 0) throw ArithmeticException("/ by zero")
            field = currentScreenName
        }

    @Deprecated("Variável descontinuada")
    var screenClassName: String = decodeString(
        (105 - (ViewConfiguration.getWindowTouchSlop() shr 8)).toByte(),
        charArrayOf(), (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 10
    ).intern()
        get() {
            // This getter never throws; it only moves both counters forward.
            val next = sequenceIndex + 55
            sequenceOffset = next % 128
            val name = field
            val following = sequenceOffset + 111
            sequenceIndex = following % 128
            return name
        }
        set(screenClassName) {
            // sequenceOffset is written twice here; only the second value, sequenceIndex plus 115
            // modulo 128, remains.
            val next = sequenceIndex + 21
            sequenceOffset = next % 128
            field = screenClassName
            val following = sequenceIndex + 115
            sequenceOffset = following % 128
        }

    /**
     * Runs after all three property initializers and moves sequenceOffset from 0 to 26, which the
     * first accessor call then builds on.
     */
    init {
        val next = sequenceIndex + 25
        sequenceOffset = next % 128
    }

    /**
     * Rebuilds a string of b characters from a. If b is odd, the last character is only shifted
     * down by k. Each remaining pair is decoded through the square table, and then every character
     * is XORed with a fixed mask. The DecodeState6 scratch fields are used under its lock, so
     * concurrent calls cannot overwrite each other's position.
     */
    private fun decodeString(k: Byte, a: CharArray, b: Int): String = synchronized(DecodeState6.lock) {
        val alphabet = cipherAlphabet
        val step = cipherStep.code
        val result = CharArray(b)
        val length: Int
        if (b % 2 != 0) {
            length = b - 1
            result[length] = (a[length].code - k).toChar()
        } else {
            length = b
        }
        // Pairs of characters are decoded with a square table of width step
        if (length > 1) {
            DecodeState6.index = 0
            while (DecodeState6.index < length) {
                DecodeState6.firstChar = a[DecodeState6.index]
                DecodeState6.secondChar = a[DecodeState6.index + 1]
                // Equal characters skip the table and are each shifted down by k.
                if (DecodeState6.firstChar == DecodeState6.secondChar) {
                    result[DecodeState6.index] = (DecodeState6.firstChar.code - k).toChar()
                    result[DecodeState6.index + 1] = (DecodeState6.secondChar.code - k).toChar()
                } else {
                    // A code maps to a row and column by dividing by the width; with width 5, code
                    // 17 gives row 3, column 2.
                    DecodeState6.firstRow = DecodeState6.firstChar.code / step
                    DecodeState6.firstColumn = DecodeState6.firstChar.code % step
                    DecodeState6.secondRow = DecodeState6.secondChar.code / step
                    DecodeState6.secondColumn = DecodeState6.secondChar.code % step
                    if (DecodeState6.firstColumn == DecodeState6.secondColumn) {
                        // Same column: each character moves up one row, wrapping from row 0 to the
                        // last row.
                        DecodeState6.firstRow = (DecodeState6.firstRow + step - 1) % step
                        DecodeState6.secondRow = (DecodeState6.secondRow + step - 1) % step
                        val index1 = DecodeState6.firstRow * step + DecodeState6.firstColumn
                        val index2 = DecodeState6.secondRow * step + DecodeState6.secondColumn
                        result[DecodeState6.index] = alphabet[index1]
                        result[DecodeState6.index + 1] = alphabet[index2]
                    } else if (DecodeState6.firstRow == DecodeState6.secondRow) {
                        // Same row: each character moves one column left, wrapping the same way.
                        DecodeState6.firstColumn = (DecodeState6.firstColumn + step - 1) % step
                        DecodeState6.secondColumn = (DecodeState6.secondColumn + step - 1) % step
                        val index1 = DecodeState6.firstRow * step + DecodeState6.firstColumn
                        val index2 = DecodeState6.secondRow * step + DecodeState6.secondColumn
                        result[DecodeState6.index] = alphabet[index1]
                        result[DecodeState6.index + 1] = alphabet[index2]
                    } else {
                        // Otherwise the two columns are swapped, which takes the opposite corners
                        // of the rectangle the pair spans.
                        val index1 = DecodeState6.firstRow * step + DecodeState6.secondColumn
                        val index2 = DecodeState6.secondRow * step + DecodeState6.firstColumn
                        result[DecodeState6.index] = alphabet[index1]
                        result[DecodeState6.index + 1] = alphabet[index2]
                    }
                }
                DecodeState6.index += 2
            }
        }
        var i = 0
        while (i < b) {
            // The mask is applied to all b characters, including an odd trailing one.
            result[i] = (result[i].code xor 0x359a).toChar()
            i++
        }
        String(result)
    }

    /**
     * Must run before decodeString, which divides by cipherStep and indexes into cipherAlphabet.
     */
    private fun initDecodeTables() {
        cipherAlphabet = charArrayOf()
        cipherStep = '\u0005'
    }

}
