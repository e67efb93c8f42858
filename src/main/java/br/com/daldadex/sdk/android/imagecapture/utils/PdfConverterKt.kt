/*
 * Resolves the absolute path of a private app directory whose name is computed at runtime by
 * decode.
 */
@file:JvmName("PdfConverterKt")

package br.com.daldadex.sdk.android.imagecapture.utils

import android.content.Context
import android.content.ContextWrapper
import android.view.ViewConfiguration

import crypto.StringDecryptor

private val stringKey = -4728486459250525937L

/**
 * getDir creates the directory when it is absent, and interning the name lets repeated calls share
 * one String.
 */
fun pdfFilePath(context: Context): String =
    decode(1 - (ViewConfiguration.getScrollBarFadeDuration() shr 16), charArrayOf()).intern().let { path ->
        ContextWrapper(context).getDir(path, Context.MODE_PRIVATE).absolutePath
    }

// Decodes an encoded string; the first four characters of the expanded buffer are the XOR seed
private fun decode(seed: Int, chars: CharArray): String {
    // The lock keeps concurrent callers from overwriting the shared index and offset fields
    // mid-loop.
    synchronized(StringDecryptor.lock) {
        val decoded = StringDecryptor.transform(stringKey, chars, seed)
        StringDecryptor.index = 4
        while (StringDecryptor.index < decoded.size) {
            StringDecryptor.offset = StringDecryptor.index - 4
            // Converting to Char keeps only the low 16 bits, and position 6 mixes seed character 2
            // with offset 2.
            decoded[StringDecryptor.index] =
                ((decoded[StringDecryptor.index].code xor decoded[StringDecryptor.index % 4].code).toLong() xor
                        StringDecryptor.offset * stringKey).toInt().toChar()
            StringDecryptor.index++
        }
        return String(decoded, 4, decoded.size - 4)
    }
}
