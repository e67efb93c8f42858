/*
 * Formats doubles for the pt-BR locale, either as plain decimals or as currency amounts.
 */
package com.daldadex.ids.components

import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

private val ptBrLocale = Locale("pt", "br")

fun Double.formatDecimal(): String {
    val format = NumberFormat.getInstance(ptBrLocale)
    return format.apply {
        // This sets only a minimum, so with the real's two default digits 1234.5 becomes
        // "1.234,50".
        minimumFractionDigits = Currency.getInstance(ptBrLocale).defaultFractionDigits
    }.format(this)
}

fun Double.formatCurrency(): String {
    return DecimalFormat.getCurrencyInstance(ptBrLocale).format(this)
}
