package br.com.daldadex.iti.sdk.itiktxcore.extensions

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

// Dates as the server sends them ("yyyy-MM-dd", or ISO date and time) and as the screens show
// them, in pt-BR.

const val SERVER_DATE_PATTERN = "yyyy-MM-dd"
private const val SHOWN_DATE_PATTERN = "dd/MM/yyyy"
private const val SHOWN_TIME_PATTERN = "HH:mm"
private val SERVER_DATE_TIME_PATTERNS = listOf(
    "yyyy-MM-dd'T'HH:mm:ss.SSSXXX", "yyyy-MM-dd'T'HH:mm:ssXXX", "yyyy-MM-dd'T'HH:mm:ss.SSS",
    "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd HH:mm:ss", SERVER_DATE_PATTERN
)

private fun dateFormat(pattern: String, lenient: Boolean = true) =
    SimpleDateFormat(pattern, brazilianLocale()).apply { isLenient = lenient }

/** The date this text holds in [pattern]; a text that does not match throws [ParseException]. */
fun String.toDate(pattern: String): Date = dateFormat(pattern).parse(this)
    ?: throw ParseException(this, 0)
private fun parseServerDate(text: String): Date = SERVER_DATE_TIME_PATTERNS.firstNotNullOfOrNull { pattern ->
    runCatching { dateFormat(pattern, false).parse(text) }.getOrNull()
} ?: throw ParseException(text, 0)
/** The date of a server text, with or without the time. */
fun toDate(text: String): Date = parseServerDate(text)

fun Date.getCalendar(lenient: Boolean = true): Calendar =
    Calendar.getInstance(brazilianLocale()).apply { isLenient = lenient; time = this@getCalendar }

fun String.toCalendar(pattern: String = SERVER_DATE_PATTERN, lenient: Boolean = true): Calendar =
    dateFormat(pattern, lenient).parse(this)?.getCalendar(lenient) ?: throw ParseException(this, 0)
fun String.parseDate(inFormat: String = SERVER_DATE_PATTERN, lenient: Boolean = true): Calendar =
    toCalendar(inFormat, lenient)
fun parseDate(text: String, pattern: String): Date = text.toDate(pattern)

fun String.isValidDate(pattern: String = SERVER_DATE_PATTERN): Boolean =
    runCatching { dateFormat(pattern, false).parse(this) != null }.getOrDefault(false)

/** This text read in [inPattern] and written in [outPattern]; a text that does not match is kept. */
fun String.formatDate(inPattern: String, outPattern: String): String =
    runCatching { dateFormat(outPattern).format(dateFormat(inPattern, false).parse(this)!!) }.getOrDefault(this)
@JvmName("formatDateOf")
fun formatDate(date: String, inPattern: String, outPattern: String): String = date.formatDate(inPattern, outPattern)
/** A server date (and time) as "dd/MM/yyyy", or in [pattern]; [withTime] adds " HH:mm". */
fun String.formatDate(pattern: String = SHOWN_DATE_PATTERN, withTime: Boolean = false): String =
    runCatching {
        val date = parseServerDate(this)
        val shown = dateFormat(pattern).format(date)
        if (withTime) "$shown ${dateFormat(SHOWN_TIME_PATTERN).format(date)}" else shown
    }.getOrDefault(this)
fun String.convertDateFormat(inPattern: String, outPattern: String): String = formatDate(inPattern, outPattern)
fun String.convertDate(inPattern: String, outPattern: String): String = formatDate(inPattern, outPattern)
fun String.changeDateFormat(inPattern: String, outPattern: String): String = formatDate(inPattern, outPattern)
fun String.reformatDate(inPattern: String, outPattern: String): String = formatDate(inPattern, outPattern)

/** "14/12/2026 às 16:30" from a server date and time. */
fun String.format(showDate: Boolean): String = formatTimestamp(showTime = true, showDate = showDate)

/**
 * A server date and time as "dd/MM/yyyy às HH:mm". [showTime] false leaves the date alone,
 * [showDate] false the time alone; [serverDateFormat] is put between date and time in place of
 * " às "; a non-empty [newPattern] writes the whole text in that pattern; [endIsEmpty] drops the
 * time; [isTextNotificationCenter] writes "Hoje", "Ontem" or the date, then the time.
 * A text that is not a server date is kept.
 */
fun String.formatTimestamp(
    showTime: Boolean = true,
    isTextNotificationCenter: Boolean = false,
    serverDateFormat: String? = null,
    newPattern: String? = null,
    endIsEmpty: Boolean = false,
    showDate: Boolean = true
): String {
    val date = runCatching { parseServerDate(this) }.getOrNull() ?: return this
    if (!newPattern.isNullOrEmpty()) return dateFormat(newPattern).format(date)
    val time = dateFormat(SHOWN_TIME_PATTERN).format(date)
    val day = if (isTextNotificationCenter) relativeDay(date) else dateFormat(SHOWN_DATE_PATTERN).format(date)
    return when {
        !showDate -> time
        !showTime || endIsEmpty -> day
        else -> day + (serverDateFormat ?: " às ") + time
    }
}
fun formatTimestamp(date: String, pattern: String? = null): String =
    date.formatTimestamp(newPattern = pattern)
/** "HH:mm" of a server date and time. */
fun formatTime(dateTime: String?): String? = dateTime?.formatTimestamp(showDate = false)

private fun relativeDay(date: Date): String {
    val day = date.getCalendar()
    val today = Calendar.getInstance(brazilianLocale())
    fun Calendar.sameDay(other: Calendar) =
        get(Calendar.YEAR) == other.get(Calendar.YEAR) && get(Calendar.DAY_OF_YEAR) == other.get(Calendar.DAY_OF_YEAR)
    return when {
        day.sameDay(today) -> "Hoje"
        day.sameDay((today.clone() as Calendar).apply { add(Calendar.DAY_OF_YEAR, -1) }) -> "Ontem"
        else -> dateFormat("dd/MM").format(date)
    }
}

/** Milliseconds of a server date and time, or null when it is not one. */
fun String.toTimestamp(): Long? = runCatching { parseServerDate(this).time }.getOrNull()

/**
 * Gives [block] the day, the month name, the year, the hours, the minutes and the seconds of
 * this timestamp (all two digits, the year four) and returns what it builds; null gives "".
 */
fun Long?.formatTimestamp(block: (String, String, String, String, String, String) -> String): String {
    if (this == null) return EMPTY
    val calendar = Date(this).getCalendar()
    val month = calendar.getDisplayName(Calendar.MONTH, Calendar.LONG, brazilianLocale()).orEmpty()
    fun two(field: Int) = calendar.get(field).toString().padStart(2, '0')
    return block(two(Calendar.DAY_OF_MONTH), month, calendar.get(Calendar.YEAR).toString(),
        two(Calendar.HOUR_OF_DAY), two(Calendar.MINUTE), two(Calendar.SECOND))
}
