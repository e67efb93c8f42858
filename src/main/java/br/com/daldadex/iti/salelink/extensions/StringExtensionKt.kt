/*
 * Gives the sale link screens small String helpers: choosing an add or edit label, turning text
 * into numbers, switching the decimal separator and copying text to the clipboard. The two
 * separator helpers get their other separator from decode at call time. decode builds it from this
 * file's private table and key, and it holds DecodeState.lock while it works because it keeps its
 * loop counter and length in the shared DecodeState object.
 */
@file:JvmName("StringExtensionKt")

package br.com.daldadex.iti.salelink.extensions

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.text.TextUtils
import android.view.ViewConfiguration
import androidx.annotation.StringRes
import br.com.daldadex.iti.salelink.R
import br.com.daldadex.iti.sdk.itiktxcore.extensions.isZero
import br.com.daldadex.iti.sdk.itiktxcore.extensions.onlyNumbers
import com.elrerix.itimoneyinputlayout.toDoubleOrZero
import decoding.DecodeState

private var decodeFromChars = true
private var decodeKey = 109
private var decodeFromBytes = true
private var decodeTable = charArrayOf('\u0099')

@StringRes
fun String.getActionLabelRes(): Int {
    // Empty text gets the add label, and any other text gets the edit label.
    return if (isNotEmpty()) R.string.sale_link_commons_edit else R.string.sale_link_commons_add
}

/**
 * toInt throws NumberFormatException when the remaining text is empty or outside the Int range.
 */
fun String.toIntValue() = this.onlyNumbers().toInt()

fun String.isNumericText() = this.toDoubleOrZero().isZero()

fun String.toLocalizedDecimal() =
    this.replace(".", decode(byteArrayOf(), TextUtils.indexOf("", "", 0, 0) + 127, null, null).intern())

fun String.normalizeDecimal() =
    this.replace(decode(byteArrayOf(), (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 127, null, null).intern(), ".")

/**
 * The copied text replaces whatever is currently the primary clip, and the label is stored with
 * it.
 */
fun CharSequence.copyToClipboard(clipboardLabel: String, context: Context) {
    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    val clip = ClipData.newPlainText(clipboardLabel, this)
    clipboard.setPrimaryClip(clip)
}

/**
 * A null receiver gives false, and other text is true only when its digits do not convert to zero.
 */
fun CharSequence?.isValidMoneyText() = this?.toString()?.onlyNumbers()?.let { !it.isNumericText() } ?: false

// Decodes an obfuscated string constant from the lookup table.
private fun decode(bytes: ByteArray?, offset: Int, chars: CharArray?, ints: IntArray?): String {
    // The lock is needed because DecodeState.index and DecodeState.length are shared, and two
    // callers running at once would overwrite each other's counters.
    synchronized(DecodeState.lock) {
        val table = decodeTable
        val key = decodeKey
        // decodeFromBytes and decodeFromChars are both true and never changed in this file, so
        // this branch runs on every call here.
        if (decodeFromBytes) {
            DecodeState.length = bytes!!.size
            val result = CharArray(DecodeState.length)
            DecodeState.index = 0
            while (DecodeState.index < DecodeState.length) {
                // The input is read from its last element backward, so input position
                // length-1-index fills output position index. Each element plus offset picks a
                // table entry, and key is then subtracted from its code.
                result[DecodeState.index] =
                    (table[bytes[DecodeState.length - 1 - DecodeState.index] + offset].code - key).toChar()
                DecodeState.index++
            }
            return String(result)
        }
        if (decodeFromChars) {
            DecodeState.length = chars!!.size
            val result = CharArray(DecodeState.length)
            DecodeState.index = 0
            while (DecodeState.index < DecodeState.length) {
                result[DecodeState.index] =
                    (table[chars[DecodeState.length - 1 - DecodeState.index].code - offset].code - key).toChar()
                DecodeState.index++
            }
            return String(result)
        }
        // This branch is reached only when both flags are false, and it expects a non-null ints
        // array.
        DecodeState.length = ints!!.size
        val result = CharArray(DecodeState.length)
        DecodeState.index = 0
        while (DecodeState.index < DecodeState.length) {
            result[DecodeState.index] =
                (table[ints[DecodeState.length - 1 - DecodeState.index] - offset].code - key).toChar()
            DecodeState.index++
        }
        return String(result)
    }
}
