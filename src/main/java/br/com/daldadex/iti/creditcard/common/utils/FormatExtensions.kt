package br.com.daldadex.iti.creditcard.common.utils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

private val LOCALE_BR = Locale("pt", "BR")

/** Card number in groups of four digits. */
fun String.formatCardText(): String = filter { !it.isWhitespace() }.chunked(4).joinToString(" ")

/** Digits of an expiry date (MMyy) as MM/yy; other text unchanged. */
fun String.formatDateText(): String =
    if (length == 4 && all { it.isDigit() }) "${substring(0, 2)}/${substring(2)}" else this

/** A server date (yyyy-MM-dd), null when it doesn't parse. */
fun String.toDate(): Date? = try {
    SimpleDateFormat("yyyy-MM-dd", LOCALE_BR).apply { isLenient = false }.parse(this)
} catch (exception: ParseException) {
    null
}

fun Date.toDisplayDate(): String = SimpleDateFormat("dd/MM/yyyy", LOCALE_BR).format(this)
