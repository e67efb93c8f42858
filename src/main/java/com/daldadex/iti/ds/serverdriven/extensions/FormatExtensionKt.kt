/*
 * Normalizes text into a resource-style name by trimming, lowercasing and replacing each non-word
 * character. The replacement is built at run time by decodeString, which derives characters one by
 * one from its arguments and a byte table under a shared lock.
 */
package com.daldadex.iti.ds.serverdriven.extensions

import android.graphics.Color
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.ViewConfiguration

import crypto.DecodeState3

// Offsets and table used to decode the encoded replacement string
private val lengthOffset = 11
private val tableBase = 1481165892
private val shortTable: ShortArray? = null
private val charOffset = -795069265
private val byteTable: ByteArray? = byteArrayOf(-10)

/**
 * Each decodeString argument mixes a constant with a platform call result; the built string is
 * interned before use.
 */
fun String.formatToResourceName(): String =
    this.trim().lowercase()
        .replace(
            "[^\\w]".toRegex(),
            decodeString(
                KeyEvent.normalizeMetaState(0).toShort(),
                Color.blue(0) - 12,
                795069359 - MotionEvent.axisFromString(""),
                -1481165892 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                Gravity.getAbsoluteGravity(0, 0).toByte()
            ).intern()
        )

// Rebuilds an encoded string: each char is the previous one plus a table entry xor the key
private fun decodeString(
    delta: Short,
    length: Int,
    firstChar: Int,
    tableIndex: Int,
    key: Byte
): String = synchronized(DecodeState3.lock) {
    // Working values live in shared DecodeState3 fields, so the lock keeps concurrent calls from
    // interleaving them.
    val builder = StringBuilder()
    var size = length + lengthOffset

    // A computed size of -1 means the length is read from the table instead.
    val sizeFromTable = size == -1

    if (sizeFromTable) {
        size = if (byteTable != null) {
            (byteTable[tableBase + tableIndex] + lengthOffset).toByte().toInt()
        } else {
            (shortTable!![tableBase + tableIndex] + lengthOffset).toShort().toInt()
        }
    }

    // A size of zero or less returns an empty string.
    if (size > 0) {
        // The table is read backward, starting at the last entry of the run.
        DecodeState3.index = tableIndex + size - 2 + tableBase + (if (sizeFromTable) 1 else 0)
        DecodeState3.key = key.toInt()
        DecodeState3.current = (firstChar + charOffset).toChar()

        builder.append(DecodeState3.current)
        DecodeState3.previous = DecodeState3.current

        DecodeState3.counter = 1
        // Each further char is the previous char's code plus the narrowed table entry plus delta,
        // xored with key.
        while (DecodeState3.counter < size) {
            if (byteTable != null) {
                val value = byteTable[DecodeState3.index--]
                DecodeState3.current = (DecodeState3.previous.code +
                    ((value + delta).toByte().toInt() xor DecodeState3.key.toInt())).toChar()
            } else {
                val value = shortTable!![DecodeState3.index--]
                DecodeState3.current = (DecodeState3.previous.code +
                    ((value + delta).toShort().toInt() xor DecodeState3.key.toInt())).toChar()
            }
            builder.append(DecodeState3.current)
            DecodeState3.previous = DecodeState3.current
            DecodeState3.counter++
        }
    }
    builder.toString()
}
