/*
 * Formats money amounts in the pt-BR currency style, with fixed sign prefixes.
 */
package br.com.daldadex.iti.sdk.itiktxcore.util

import br.com.daldadex.iti.sdk.itiktxcore.extensions.brazilianLocale
import java.text.DecimalFormat
import java.text.NumberFormat

object DecimalFormatMonetary {
    /** Amounts with the symbol, in pt-BR: "R$ 1.234,56". */
    fun getInstance(): DecimalFormat =
        (NumberFormat.getCurrencyInstance(brazilianLocale()) as DecimalFormat).apply {
            positivePrefix = "R$ "
            // The minus goes before the symbol: -1234.56 prints as "-R$ 1.234,56".
            negativePrefix = "-R$ "
        }
}
