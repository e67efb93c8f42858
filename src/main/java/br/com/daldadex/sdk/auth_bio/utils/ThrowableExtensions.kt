/*
 * Provides a fallback text for a Throwable's message: the localized message first, then the plain
 * message, and otherwise a string that decode rebuilds from the character table while holding the
 * shared DecodeState2 lock.
 */
package br.com.daldadex.sdk.auth_bio.utils

import android.graphics.PointF
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import crypto.DecodeState2

private val encodedChars = charArrayOf()
private val xorKey = -5751005582009431296L

fun Throwable.getMessage(): String =
    localizedMessage ?: message ?: run {
        // PointF.length(0, 0) is 0, so the sign expression gives 0 and the offset is 6;
        // getPackedPositionType(0L) returns 0, so the length is 24.
        val length = PointF.length(0.0f, 0.0f)
        decode(
            ExpandableListView.getPackedPositionType(0L) + 24,
            (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1) + 6,
            (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar()
        ).intern()
    }

// Rebuilds an obfuscated string from the encoded character table.
private fun decode(length: Int, offset: Int, key: Char): String =
    synchronized(DecodeState2.lock) {
        val chars = CharArray(length)
        DecodeState2.index = 0
        while (DecodeState2.index < length) {
            chars[DecodeState2.index] = (encodedChars[DecodeState2.index + offset].code.toLong() xor
                (DecodeState2.index * xorKey) xor key.code.toLong()).toInt().toChar()
            DecodeState2.index++
        }
        String(chars)
    }
