/*
 * Converts between strings and Date values with SimpleDateFormat. toDate parses the receiver with
 * a pattern the caller gives and the shared locale. toDateString formats with a pattern that
 * decodeBlocks builds at call time. decodeBlocks runs each pair of ints through a 16-round Feistel
 * network whose working state is kept in the shared CipherState2 fields, so it holds
 * CipherState2.lock for the whole decode.
 */
package br.com.daldadex.iti.feature.extensions

import android.text.TextUtils
import cipher.CipherState2
import java.text.SimpleDateFormat
import java.util.Date

// Round keys for the block decoder
private var blockKeys = intArrayOf()

/**
 * SimpleDateFormat.parse throws ParseException when no date can be read from the start of the
 * string, and it ignores any text after the parsed part.
 */
fun String.toDate(
    format: String
): Date {
    val date = SimpleDateFormat(
        format,
        LoanOriginationConstantExtension.locale
    ).parse(this)
    return date
}

fun Date.toDateString(): String {
    // No locale is passed here, so the default locale applies. A new formatter is built on each
    // call, so no SimpleDateFormat instance is shared between threads.
    val date = SimpleDateFormat(decodeBlocks(TextUtils.indexOf("", "") + 10, intArrayOf()).intern()).format(this)
    return date
}

// Decodes pairs of ints with a 16-round Feistel network and keeps the first [length] chars
private fun decodeBlocks(length: Int, data: IntArray): String {
    // index, left and right are fields that every caller shares, so two decodes running without
    // this lock would overwrite each other's state.
    return synchronized(CipherState2.lock) {
        val block = CharArray(4)
        val output = CharArray(data.size shl 1)
        // permuteKeys is given this clone, so any change it makes never reaches blockKeys.
        val keys = blockKeys.clone()
        CipherState2.index = 0
        while (CipherState2.index < data.size) {
            // Each int is split into its high and low 16-bit chars. The chars are then rejoined
            // into 32-bit left and right words. data[index + 1] is read, so data must have an even
            // size.
            block[0] = (data[CipherState2.index] shr 16).toChar()
            block[1] = data[CipherState2.index].toChar()
            block[2] = (data[CipherState2.index + 1] shr 16).toChar()
            block[3] = data[CipherState2.index + 1].toChar()
            CipherState2.left = (block[0].code shl 16) + block[1].code
            CipherState2.right = (block[2].code shl 16) + block[3].code
            CipherState2.permuteKeys(keys)
            // Each round xors left with keys[round], mixes roundFunction(left) into right, and
            // swaps the halves. After the loop the last swap is undone and keys[16] and keys[17]
            // are xored in, so keys needs at least 18 entries.
            for (round in 0 until 16) {
                CipherState2.left = CipherState2.left xor keys[round]
                CipherState2.right = CipherState2.roundFunction(CipherState2.left) xor CipherState2.right
                val swap = CipherState2.left
                CipherState2.left = CipherState2.right
                CipherState2.right = swap
            }
            val swap = CipherState2.left
            CipherState2.left = CipherState2.right
            CipherState2.right = swap xor keys[16]
            CipherState2.left = CipherState2.left xor keys[17]
            block[0] = (CipherState2.left ushr 16).toChar()
            block[1] = CipherState2.left.toChar()
            block[2] = (CipherState2.right ushr 16).toChar()
            block[3] = CipherState2.right.toChar()
            CipherState2.permuteKeys(keys)
            // Each pair of ints yields four chars at offset index*2. For example, index 2 fills
            // output[4] to output[7].
            output[CipherState2.index shl 1] = block[0]
            output[(CipherState2.index shl 1) + 1] = block[1]
            output[(CipherState2.index shl 1) + 2] = block[2]
            output[(CipherState2.index shl 1) + 3] = block[3]
            CipherState2.index += 2
        }
        // Only the first length chars are kept, and the rest of output is dropped.
        String(output, 0, length)
    }
}
