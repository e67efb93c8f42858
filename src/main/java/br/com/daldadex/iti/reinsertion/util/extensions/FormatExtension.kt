package br.com.daldadex.iti.reinsertion.util.extensions

import br.com.daldadex.iti.sdk.itiktxcore.extensions.defaultLocale
import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols

/** A rate or amount with two decimals in the Brazilian format, e.g. 1234.5 as "1.234,50". */
fun BigDecimal.toFormattedString(): String =
    DecimalFormat("#,##0.00", DecimalFormatSymbols(defaultLocale())).format(this)

/** The text with its first letter in upper case, e.g. "jan" as "Jan". */
fun String.capitalizeFirstLetter(): String = replaceFirstChar { it.titlecase(defaultLocale()) }

/** A rate in percent with two decimals, e.g. 1.99 as "1,99%"; no rate gives an empty text. */
fun BigDecimal?.formatDecimalTax(): String = this?.let { "${it.toFormattedString()}%" }.orEmpty()
