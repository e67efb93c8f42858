package br.com.daldadex.iti.reinsertionaftersales.extensions

import br.com.daldadex.iti.sdk.itiktxcore.extensions.defaultLocale
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

/** The answers' dates, e.g. "2026-12-20". */
private const val API_DATE_PATTERN = "yyyy-MM-dd"

private fun String.reformatDate(pattern: String): String = try {
    SimpleDateFormat(API_DATE_PATTERN, defaultLocale).parse(this)
        ?.let { SimpleDateFormat(pattern, defaultLocale).format(it) } ?: this
} catch (e: ParseException) {
    this
}

/** "2026-12-20" as "20/12"; a text that is no date stays as it is. */
fun String.formatShortDate(): String = reformatDate("dd/MM")

/** "2026-12-20" as "20 de dezembro de 2026", for screen readers. */
fun String.formatLongDate(): String = reformatDate("dd 'de' MMMM 'de' yyyy")

/** "2026-12-20" as "20/12/2026". */
fun String.formatDate(): String = reformatDate("dd/MM/yyyy")

/** A fee or interest amount shown without its sign, e.g. "-R$ 1,50" as "R$ 1,50". */
fun String.sanitizeMonetary(): String = replace("-", "")

/** The text with its first letter in upper case, e.g. "iti" as "Iti". */
fun String.capitalize(locale: Locale = defaultLocale): String = replaceFirstChar { it.titlecase(locale) }

/** Only digits, e.g. a tagging's numeric column name. */
fun String.isNumber(): Boolean = isNotEmpty() && all { it.isDigit() }
