package br.com.daldadex.iti.mybusinessmanage.data.extensions

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Whether two timestamps of the backend ("yyyy-MM-dd'T'HH:mm:ss…" or "yyyy-MM-dd HH:mm…") fall on the same day.
 */
fun String?.isSameDay(other: String?): Boolean =
    this != null && other != null && datePart() == other.datePart()

private fun String.datePart() = substringBefore('T').substringBefore(' ')

private val backendFormats = listOf("yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd'T'HH:mm", "yyyy-MM-dd HH:mm", "yyyy-MM-dd")

private fun String?.toDate(): Date? = this?.let { text ->
    backendFormats.firstNotNullOfOrNull { pattern ->
        runCatching { SimpleDateFormat(pattern, Locale.ROOT).apply { isLenient = false }.parse(text.take(pattern.replace("'", "").length)) }.getOrNull()
    }
}

private fun String?.formatAs(pattern: String): String =
    toDate()?.let { SimpleDateFormat(pattern, Locale("pt", "BR")).format(it) } ?: orEmpty()

/**
 * A backend timestamp as the statement list shows it for a row without a transaction: day and month.
 */
fun String?.toHomeDate(): String = formatAs("dd/MM")

/**
 * A backend timestamp as a row shows it: day, month and year.
 */
fun String?.toShortDate(): String = formatAs("dd/MM/yyyy")

/**
 * A backend timestamp as a screen reader reads a row's time: date, hour and minute.
 */
fun String?.toItemDateTime(): String = formatAs("dd/MM/yyyy HH:mm")

/**
 * A backend timestamp as a day header of the statement list shows it: day and month name.
 */
fun String?.formatDate(): String = formatAs("dd 'de' MMMM")
