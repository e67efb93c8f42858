/*
 * Small UI helpers: bolding a substring, formatting amounts and dates, and adding dividers to a
 * list. The amount suffix and the date pattern come from the private `decryptString`, which uses
 * the four key characters below and serialises on `StringCipherState.lock`.
 */
package br.com.daldadex.iti.feature.customviews.extensions

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.ViewConfiguration
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.loanAftersales.R
import br.com.daldadex.iti.sdk.itiktxcore.extensions.getDefaultLocale
import crypto.StringCipherState
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Key characters read only by `decryptString`. The first and second update `block[0]`, and the
 * third and fourth update `block[1]`.
 */
private val firstKey = '\u365d'
private val thirdKey = '\u2cdd'
private val secondKey = '\u44eb'
private val fourthKey = '\uf6ae'

fun String.boldSubstring(substring: String): Spannable {
    val texto: String = this
    // Only the first occurrence is bolded. For "Pay R$ 10" with "R$ 10", the position is 4 and the
    // length is 5, so the span covers 4 to 9.
    val posicao = texto.indexOf(substring)
    val tamanho = substring.length

    val sp = SpannableString.valueOf(texto)
    // INCLUSIVE_INCLUSIVE makes text later inserted at either edge of the span bold as well.
    sp.setSpan(StyleSpan(Typeface.BOLD), posicao, posicao + tamanho, Spanned.SPAN_INCLUSIVE_INCLUSIVE)

    return sp
}

fun Double.formatAmount(): String {
    val decimalFormat = DecimalFormat()
    // Separators come from `getDefaultLocale`, while grouping and fraction digits follow
    // DecimalFormat's default pattern.
    decimalFormat.decimalFormatSymbols = DecimalFormatSymbols(getDefaultLocale())
    // Whole values print with no trailing separator, so 1234.0 shows no decimal mark.
    decimalFormat.isDecimalSeparatorAlwaysShown = false
    val moneyString: String = decimalFormat.format(this)
    // The suffix length is derived from the pressed-state duration shifted right by 16. `intern`
    // returns the pooled instance of the resulting string.
    return moneyString + decryptString(1 - (ViewConfiguration.getPressedStateDuration() shr 16), charArrayOf()).intern()
}

fun Date.formatDate(): String {
    // The pattern length is derived from the window touch slop shifted right by 8. A new formatter
    // is built on every call, so no formatter is shared between threads.
    val format = SimpleDateFormat(decryptString(10 - (ViewConfiguration.getWindowTouchSlop() shr 8), charArrayOf()).intern())
    val moneyString = format.format(this)
    return moneyString
}


fun RecyclerView.addDividerDecoration(context: Context) {
    // Throws if the layout manager is missing or is not a LinearLayoutManager. The divider follows
    // its orientation.
    val llmLista = this.layoutManager as LinearLayoutManager
    val config = DividerItemDecoration(context, llmLista.orientation)

    // If the drawable lookup yields null, the decoration keeps its default divider.
    ContextCompat.getDrawable(context, R.drawable.after_sales_view_divider_of_installments)?.let {
        config.setDrawable(it)
    }
    this.addItemDecoration(config)
}

// Deciphers a string constant stored as pairs of enciphered characters, 16 rounds per pair
private fun decryptString(length: Int, data: CharArray): String {
    // `index` lives in shared state, so the whole pass holds the lock to keep concurrent calls
    // from overwriting it.
    synchronized(StringCipherState.lock) {
        val result = CharArray(data.size)
        StringCipherState.index = 0
        val block = CharArray(2)
        // Consumes two characters per step, so `data` must have even length or `data[index + 1]`
        // goes out of bounds.
        while (StringCipherState.index < data.size) {
            block[0] = data[StringCipherState.index]
            block[1] = data[StringCipherState.index + 1]
            var sum = 58224
            for (round in 0 until 16) {
                // The arithmetic runs on Int and `toChar` keeps the low 16 bits. Each round
                // updates `block[1]` from `block[0]`, then `block[0]` from the new `block[1]`.
                block[1] = (block[1].code - ((block[0].code + sum) xor ((block[0].code shl 4) + thirdKey.code) xor ((block[0].code ushr 5) + fourthKey.code))).toChar()
                block[0] = (block[0].code - ((block[1].code + sum) xor ((block[1].code shl 4) + firstKey.code) xor ((block[1].code ushr 5) + secondKey.code))).toChar()
                sum -= 40503
            }
            result[StringCipherState.index] = block[0]
            result[StringCipherState.index + 1] = block[1]
            StringCipherState.index += 2
        }
        // `length` must lie between 0 and `data.size`, and only that prefix is returned.
        return String(result, 0, length)
    }
}
