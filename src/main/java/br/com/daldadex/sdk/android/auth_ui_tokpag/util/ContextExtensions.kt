/*
 * Hides the soft keyboard for a view by looking up the InputMethodManager system service, and does
 * nothing when either the context or the view is null. The service name comes from decryptString,
 * which rebuilds a string from the encoded byte table: it starts from a seed character and adds
 * xor-masked deltas read backwards through the table. All of its cursor state lives in the shared
 * DecodeState3 object and is guarded by that object's lock.
 */
package br.com.daldadex.sdk.android.auth_ui_tokpag.util

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import crypto.DecodeState3

private val encodedShorts: ShortArray? = null
private const val charOffset = 933243852
/**
 * The shorts branch runs only when this table is null; since it is non-null, every decode here
 * reads bytes.
 */
private val encodedBytes: ByteArray? = byteArrayOf(-96, -18, -97, -10, -93, -11, -110, -90, -16, -23, -16, 107, -100, 116, -95, 107,
    -126, -121, -93, 117, -94, 109, 118, -73, -99, 115, 112, 83, 121, -88, -93, 117, -94, 109, -106, -105, -99,
    115, 112, 115, 89, -27, -128, -102, -95, 38, -88, -103, -104, -101, 108, -92, 107, 47, -39, -93, -91, 115,
    66, -30, 110, -91, 117, 47, -35, -99, 111, 44, -33, -103, 66, -54, 111, -128, -100, 49, -39, 113, 48, -54,
    115, 111, 110, 107, -100, 49, -30, 110, -91, 117, 0, 0)
/**
 * The offsets cancel the call-site seeds: lengthSeed -72 plus 84 gives 12, and start 1191267216
 * plus this offset gives 0.
 */
private const val indexOffset = -1191267216
private const val lengthOffset = 84

fun Context?.hiddenKeyboard(view: View?) {
    view?.let {
        this?.let {
            val imm = it.getSystemService(decryptString(55, -72, -933243747, 1191267216, 34).intern()) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, InputMethodManager.RESULT_UNCHANGED_SHOWN)
        }
    }
}

// Decodes an obfuscated string constant stored in the encoded tables above.
private fun decryptString(adjust: Short, lengthSeed: Int, charSeed: Int, start: Int, xorKey: Byte): String {
    synchronized(DecodeState3.lock) {
        val builder = StringBuilder()
        var length = lengthSeed + lengthOffset
        // A lengthSeed that sums to -1 switches to reading the length from the table entry at
        // start, and decoding then begins one slot further on.
        val lengthStored = length == -1
        if (lengthStored) {
            length = if (encodedBytes != null) {
                (encodedBytes[indexOffset + start] + lengthOffset).toByte().toInt()
            } else {
                (encodedShorts!![indexOffset + start] + lengthOffset).toShort().toInt()
            }
        }
        // A length of zero or less skips decoding and returns an empty string.
        if (length > 0) {
            // For the call above, the position starts at 0 + 12 - 2 = 10, so bytes 10 down to 0
            // supply the 11 chars that follow the seed char.
            DecodeState3.position = start + length - 2 + indexOffset + (if (lengthStored) 1 else 0)
            DecodeState3.xorKey = xorKey
            // The first char comes from charSeed rather than from the table, so only length minus
            // 1 table entries are read.
            DecodeState3.current = (charSeed + charOffset).toChar()
            builder.append(DecodeState3.current)
            DecodeState3.previous = DecodeState3.current
            DecodeState3.count = 1
            while (DecodeState3.count < length) {
                if (encodedBytes != null) {
                    val value = encodedBytes[DecodeState3.position]
                    DecodeState3.position--
                    DecodeState3.current = (DecodeState3.previous.code + ((value + adjust).toByte().toInt() xor DecodeState3.xorKey.toInt())).toChar()
                } else {
                    val value = encodedShorts!![DecodeState3.position]
                    DecodeState3.position--
                    DecodeState3.current = (DecodeState3.previous.code + ((value + adjust).toShort().toInt() xor DecodeState3.xorKey.toInt())).toChar()
                }
                builder.append(DecodeState3.current)
                DecodeState3.previous = DecodeState3.current
                DecodeState3.count++
            }
        }
        return builder.toString()
    }
}
