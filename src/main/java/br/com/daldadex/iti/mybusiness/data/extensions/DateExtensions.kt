package br.com.daldadex.iti.mybusiness.data.extensions

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Whether two timestamps of the backend ("yyyy-MM-dd'T'HH:mm:ss…" or "yyyy-MM-dd HH:mm…") fall on the same day.
 */
fun String?.isSameDate(other: String?): Boolean =
    this != null && other != null && datePart() == other.datePart()

private fun String.datePart() = substringBefore('T').substringBefore(' ')

private val backendDate = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ROOT)

private fun String?.parseBackendDate(): Date? =
    this?.let { runCatching { backendDate.parse(it) }.getOrNull() ?: runCatching { SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT).parse(it) }.getOrNull() ?: runCatching { SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).parse(it) }.getOrNull() }

private fun String?.formatWith(pattern: String): String =
    parseBackendDate()?.let { SimpleDateFormat(pattern, Locale("pt", "BR")).format(it) } ?: this.orEmpty()

/** "01/03/2024" for "2024-03-01T10:00:00"; a date that does not parse is shown as it came. */
fun String?.formatDate(): String = formatWith("dd/MM/yyyy")

/** "01/03/2024 10:00". */
fun String?.formatDateTime(): String = formatWith("dd/MM/yyyy HH:mm")

/** The home's short form, "01/03 10:00". */
fun String?.formatHome(): String = formatWith("dd/MM HH:mm")

/** A timeline header's date, "01/03/2024". */
fun toDisplayDate(date: String): String = date.formatDate()
