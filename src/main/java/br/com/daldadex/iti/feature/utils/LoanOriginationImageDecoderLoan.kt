/*
 * Turns an optional base64 string, possibly prefixed with a header, into a Bitmap and shows it in
 * an image view through Glide. The separator that marks where the payload starts comes from
 * decryptString. decryptString reads the file-level table and width and keeps its loop state on
 * DecodeState6 under a lock.
 */
package br.com.daldadex.iti.feature.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.text.TextUtils
import android.util.Base64
import android.view.ViewConfiguration
import androidx.appcompat.widget.AppCompatImageView
import cipher.DecodeState6
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy

private var cipherWidth: Char = '\u0001'
private var cipherTable: CharArray = charArrayOf('\u35b6')

/**
 * Decoding runs synchronously on the calling thread before Glide gets the result. Glide is bound
 * to the application context, so the request follows the app lifecycle and not a screen's.
 */
fun AppCompatImageView.loadBase64Image(base64Image: String?) {
    val imageBitmap = base64Image.decodeBase64Bitmap()
    Glide.with(context.applicationContext)
        .asBitmap()
        .load(imageBitmap)
        .skipMemoryCache(false)
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .dontAnimate()
        .into(this)
}

fun String?.decodeBase64Bitmap(): Bitmap? {
    // A null receiver collapses to "" through the elvis operator, and the function then returns
    // null.
    val base64Cleaned = this?.let {
        // The "base64" check is case-sensitive. If the separator is missing, indexOf gives -1, the
        // start becomes 0 and the whole string is kept.
        if (it.contains("base64", false)) {
            it.substring(
                it.indexOf(
                    decryptString(
                        ((ViewConfiguration.getMinimumFlingVelocity() shr 16) + 18).toByte(),
                        charArrayOf(),
                        1 - TextUtils.indexOf("", "", 0)
                    ).intern()
                ) + 1,
                it.length
            )
        } else {
            this
        }
    } ?: ""
    return try {
        // This return leaves the whole function, so empty input never reaches Base64.decode.
        if (base64Cleaned == "") return null
        // Base64.decode throws IllegalArgumentException on malformed input, and the catch turns
        // that into null. BitmapFactory can also return null for bytes that are not an image.
        val decodedBytes = Base64.decode(base64Cleaned, Base64.DEFAULT)
        BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.size)
    } catch (exception: IllegalArgumentException) {
        null
    }
}

// Decodes a string constant that was encoded pairwise with a substitution table.
private fun decryptString(key: Byte, encrypted: CharArray, length: Int): String {
    // The index and pair fields live on shared DecodeState6 fields, so concurrent callers must
    // hold its lock or they would overwrite each other's progress.
    return synchronized(DecodeState6.lock) {
        val table = cipherTable
        val width = cipherWidth.code
        val decoded = CharArray(length)
        val pairedLength: Int
        // With an odd length the last character has no partner and is only shifted down by key;
        // the pair loop stops before it.
        if (length % 2 != 0) {
            pairedLength = length - 1
            decoded[pairedLength] = (encrypted[pairedLength].code - key).toChar()
        } else {
            pairedLength = length
        }
        if (pairedLength > 1) {
            DecodeState6.index = 0
            while (DecodeState6.index < pairedLength) {
                DecodeState6.first = encrypted[DecodeState6.index].code
                DecodeState6.second = encrypted[DecodeState6.index + 1].code
                // Identical pairs cannot be placed as two distinct cells, so both are just shifted
                // down by key.
                if (DecodeState6.first == DecodeState6.second) {
                    decoded[DecodeState6.index] = (DecodeState6.first - key).toChar()
                    decoded[DecodeState6.index + 1] = (DecodeState6.second - key).toChar()
                } else {
                    // Each code maps to a row and a column of a square table of side width. For
                    // example, with width 5, code 7 gives row 1, column 2.
                    DecodeState6.firstRow = DecodeState6.first / width
                    DecodeState6.firstColumn = DecodeState6.first % width
                    DecodeState6.secondRow = DecodeState6.second / width
                    DecodeState6.secondColumn = DecodeState6.second % width
                    // In the same column, each row moves up one with wraparound. Adding width - 1
                    // before the modulo keeps the result non-negative.
                    if (DecodeState6.firstColumn == DecodeState6.secondColumn) {
                        DecodeState6.firstRow = (DecodeState6.firstRow + width - 1) % width
                        DecodeState6.secondRow = (DecodeState6.secondRow + width - 1) % width
                        val firstPosition = DecodeState6.firstRow * width + DecodeState6.firstColumn
                        val secondPosition = DecodeState6.secondRow * width + DecodeState6.secondColumn
                        decoded[DecodeState6.index] = table[firstPosition]
                        decoded[DecodeState6.index + 1] = table[secondPosition]
                    } else if (DecodeState6.firstRow == DecodeState6.secondRow) {
                        DecodeState6.firstColumn = (DecodeState6.firstColumn + width - 1) % width
                        DecodeState6.secondColumn = (DecodeState6.secondColumn + width - 1) % width
                        val firstPosition = DecodeState6.firstRow * width + DecodeState6.firstColumn
                        val secondPosition = DecodeState6.secondRow * width + DecodeState6.secondColumn
                        decoded[DecodeState6.index] = table[firstPosition]
                        decoded[DecodeState6.index + 1] = table[secondPosition]
                    } else {
                        // Otherwise the two characters swap columns and keep their rows, taking
                        // the opposite corners of their rectangle.
                        val firstPosition = DecodeState6.firstRow * width + DecodeState6.secondColumn
                        val secondPosition = DecodeState6.secondRow * width + DecodeState6.firstColumn
                        decoded[DecodeState6.index] = table[firstPosition]
                        decoded[DecodeState6.index + 1] = table[secondPosition]
                    }
                }
                DecodeState6.index += 2
            }
        }
        // Every character, including the odd trailing one, is XORed with the same constant after
        // the pair step.
        for (position in 0 until length) {
            decoded[position] = (decoded[position].code xor 0x359a).toChar()
        }
        String(decoded)
    }
}
