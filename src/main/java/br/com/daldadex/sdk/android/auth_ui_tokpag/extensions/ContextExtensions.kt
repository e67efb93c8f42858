/*
 * Context extensions that read the host app's package info and version name, plus a private helper
 * that rebuilds a log tag from a character table. getAppVersion relies on getPackageInfo, which
 * logs and returns null when the lookup fails, so callers must handle null.
 */
package br.com.daldadex.sdk.android.auth_ui_tokpag.extensions

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.util.Log

import br.com.daldadex.sdk.android.core.BackendClient

import o.DecodeState5

private val encodedChars = charArrayOf()

fun Context.getAppVersion(): String? = getPackageInfo()?.versionName

/**
 * Queries the package of BackendClient.getContext(), not of the receiver, with flags 0 so no
 * optional package fields are requested.
 */
fun Context.getPackageInfo(): PackageInfo? = try {
    with(BackendClient.getContext()) {
        this.packageManager.getPackageInfo(this.packageName, 0)
    }
} catch (e : PackageManager.NameNotFoundException) {
    // The tag comes from decode and is interned, so repeated failures share one String instance.
    Log.e(decode(false, intArrayOf(), byteArrayOf()).intern(), "${e.message}")
    null
}

// Rebuilds a string from a slice of encodedChars: optional delta decoding, rotation, reversal and shift.
private fun decode(reverse: Boolean, params: IntArray, flags: ByteArray?): String {
    // The lock covers the whole call because the delta, reverse and shift loops all use the shared
    // counter DecodeState5.position.
    synchronized(DecodeState5.lock) {
        val offset = params[0]
        val length = params[1]
        val shift = params[2]
        val rotation = params[3]
        var chars = CharArray(length)
        System.arraycopy(encodedChars, offset, chars, 0, length)
        // Each output char is twice its input code, plus one when its flag is 1, minus the
        // previous output; inputs 50 and 60 with flags 1 and 0 give 101, then 120 − 101 = 19.
        if (flags != null) {
            val decoded = CharArray(length)
            DecodeState5.position = 0
            var previous = '\u0000'
            while (DecodeState5.position < length) {
                if (flags[DecodeState5.position] == 1.toByte()) {
                    decoded[DecodeState5.position] =
                        ((chars[DecodeState5.position].code shl 1) + 1 - previous.code).toChar()
                } else {
                    decoded[DecodeState5.position] =
                        ((chars[DecodeState5.position].code shl 1) - previous.code).toChar()
                }
                previous = decoded[DecodeState5.position]
                DecodeState5.position++
            }
            chars = decoded
        }
        // Moves the first rotation chars to the end, so "abcde" with rotation 2 becomes "cdeab".
        if (rotation > 0) {
            val copy = CharArray(length)
            System.arraycopy(chars, 0, copy, 0, length)
            val split = length - rotation
            System.arraycopy(copy, 0, chars, split, rotation)
            System.arraycopy(copy, rotation, chars, 0, split)
        }
        if (reverse) {
            val reversed = CharArray(length)
            DecodeState5.position = 0
            while (DecodeState5.position < length) {
                reversed[DecodeState5.position] = chars[length - DecodeState5.position - 1]
                DecodeState5.position++
            }
            chars = reversed
        }
        // Runs last and subtracts params[2] from every char code.
        if (shift > 0) {
            DecodeState5.position = 0
            while (DecodeState5.position < length) {
                chars[DecodeState5.position] = (chars[DecodeState5.position].code - params[2]).toChar()
                DecodeState5.position++
            }
        }
        return String(chars)
    }
}
