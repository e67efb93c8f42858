package com.daldadex.iti.core.extensions

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import org.joda.time.DateTime
import org.joda.time.Hours
import org.joda.time.format.ISODateTimeFormat

/*
 * Dates as the screens show them (dd/MM/yyyy, with the time as HH:mm) from what the server sends
 * (ISO 8601 text, "yyyy-MM-dd", or epoch milliseconds), and dates typed by the user.
 */

private val PT_BR = Locale("pt", "BR")

const val DISPLAY_DATE = "dd/MM/yyyy"
const val DISPLAY_SHORT_DATE = "dd/MM"
const val DISPLAY_TIME = "HH:mm"
const val DISPLAY_DATE_TIME = "dd/MM/yyyy 'às' HH:mm"
const val ISO_DATE = "yyyy-MM-dd"

private fun Date.formatWith(pattern: String): String = SimpleDateFormat(pattern, PT_BR).format(this)

/** The date of an ISO 8601 text ("2023-03-12", "2023-03-12T14:30:00.000-03:00", …), or null. */
fun String.toDateOrNull(): Date? = try {
    ISODateTimeFormat.dateTimeParser().withOffsetParsed().parseDateTime(trim()).toDate()
} catch (e: IllegalArgumentException) {
    null
}

// ---------------------------------------------------------------- timestamps

/**
 * The moment as the timeline shows it: 12/03/2023 às 14:30, or only the date when [showTime] is
 * false, or 12/03 with [useShortFormat]. A text that is no date comes back as it is
 * ([shouldFallbackToPreviousFormat]) or empty.
 */
fun String.formatTimestamp(
    showTime: Boolean = true,
    useShortFormat: Boolean = false,
    shouldFallbackToPreviousFormat: Boolean = false
): String = toDateOrNull()?.formatTimestamp(showTime, useShortFormat) ?: if (shouldFallbackToPreviousFormat) this else EMPTY_STRING

/** The moment as the timeline shows it, or empty when there is none. */
fun formatTimestamp(value: String?): String = value?.formatTimestamp().orEmpty()

/** The moment in [format], or "Hoje" for today when [useToday] (as [toFormattedDate]). */
fun String.formatTimestamp(format: String, useToday: Boolean): String = toFormattedDate(format, useToday)

/** The moment in [pattern], or [fallback] when the text is no date. */
fun String.formatTimestamp(pattern: String, fallback: String): String = toDateOrNull()?.formatWith(pattern) ?: fallback

fun Date.formatTimestamp(showTime: Boolean = true, useShortFormat: Boolean = false): String = formatWith(
    when {
        useShortFormat -> DISPLAY_SHORT_DATE
        showTime -> DISPLAY_DATE_TIME
        else -> DISPLAY_DATE
    }
)

fun Long.formatTimestamp(showTime: Boolean = true, useShortFormat: Boolean = false): String = Date(this).formatTimestamp(showTime, useShortFormat)

fun String.formatShortTimestamp(): String = formatTimestamp(useShortFormat = true)
fun String.toDisplayTimestamp(): String = formatTimestamp()
fun String.formattedDateTime(showTime: Boolean = true): String = formatTimestamp(showTime)
fun String.toDisplayDate(withTime: Boolean = true): String = formatTimestamp(withTime)
fun String.toFormattedString(): String = formatTimestamp()
fun String.formatTimelineDate(): String = formatTimestamp(showTime = false)
fun String.formattedDate(): String = formatTimestamp(showTime = false)
fun String.toDateText(): String = formatTimestamp(showTime = false)
fun String.formatShortDate(): String = formatTimestamp(useShortFormat = true)
fun String.toFormattedText(): String = formatTimestamp(showTime = false)
fun Date.toFormattedString(): String = formatTimestamp(showTime = false)
fun Long.toDisplayDate(withTime: Boolean = true): String = formatTimestamp(withTime)

/**
 * The date as the screens show it: dd/MM/yyyy (with the time when [includeTime]); text that is no
 * date comes back as it is.
 */
fun String.formatDate(includeTime: Boolean = false): String = toDateOrNull()?.formatTimestamp(includeTime) ?: this

fun String.toFormattedDate(pattern: String = DISPLAY_DATE, shouldShowToday: Boolean = false): String {
    val date = toDateOrNull() ?: return this
    if (shouldShowToday && date.isToday()) return "Hoje"
    return date.formatWith(pattern)
}

fun String.dateFormat(): String = formatDate()

/** A date text in [inputPattern] re-written in [outputPattern]; text that does not fit comes back as it is. */
fun String.formatDate(inputPattern: String, outputPattern: String): String = try {
    val input = inputPattern.ifEmpty { ISO_DATE }
    val output = outputPattern.ifEmpty { DISPLAY_DATE }
    SimpleDateFormat(input, PT_BR).apply { isLenient = false }.parse(this)?.let { SimpleDateFormat(output, PT_BR).format(it) } ?: this
} catch (e: ParseException) {
    this
}

fun String.changeDateFormat(inputPattern: String, outputPattern: String): String = formatDate(inputPattern, outputPattern)

/** An ISO date (yyyy-MM-dd) of a date typed in [inputPattern]. */
@JvmOverloads
fun String.formatDateToIso(inputPattern: String, outputPattern: String = ISO_DATE): String =
    formatDate(inputPattern, outputPattern)

/** A server date (yyyy-MM-dd) shown as dd/MM/yyyy; with [toIso] a typed dd/MM/yyyy written back as yyyy-MM-dd. */
fun String.convertDate(toIso: Boolean): String =
    if (toIso) formatDate(DISPLAY_DATE, ISO_DATE) else formatDate(ISO_DATE, DISPLAY_DATE)

@JvmName("convertDateOf")
fun convertDate(date: String, inputPattern: String, outputPattern: String = DISPLAY_DATE): String = date.formatDate(inputPattern, outputPattern)

/** A time "HH:mm:ss" shown as HH-mm (HH-mm-ss with [withSeconds]). */
fun String.formatHyphenSeparatedTime(withSeconds: Boolean): String =
    split(':').take(if (withSeconds) 3 else 2).joinToString("-")

// ---------------------------------------------------------------- Date

fun Date.format(pattern: String): String = formatWith(pattern)
fun Date.formatDateWith(pattern: String): String = formatWith(pattern)
fun Date.formatToDateBrasil(pattern: String = DISPLAY_DATE): String = formatWith(pattern.ifEmpty { DISPLAY_DATE })

/** The date [days] days after this one, in [pattern]. */
fun Date.formatDate(pattern: String, days: Int): String =
    Calendar.getInstance().apply { time = this@formatDate; add(Calendar.DAY_OF_YEAR, days) }.time.formatWith(pattern.ifEmpty { ISO_DATE })

fun Date.formatDate(includeTime: Boolean = false): String = formatTimestamp(includeTime)

/** The day of this moment at midnight, as [pattern] reads it (for comparing days, not times). */
fun Date.normalizeDate(pattern: String): Date {
    val format = SimpleDateFormat(pattern.ifEmpty { DISPLAY_DATE }, PT_BR)
    return format.parse(format.format(this)) ?: this
}

fun Date.isToday(): Boolean {
    val today = Calendar.getInstance()
    val day = Calendar.getInstance().apply { time = this@isToday }
    return today.get(Calendar.YEAR) == day.get(Calendar.YEAR) && today.get(Calendar.DAY_OF_YEAR) == day.get(Calendar.DAY_OF_YEAR)
}

fun String.isToday(): Boolean = toDateOrNull()?.isToday() == true

// ---------------------------------------------------------------- typed dates

/** The date typed in [pattern], or null when it is no real date (31/02 is not). */
fun String.parseDate(pattern: String): Date? = try {
    SimpleDateFormat(pattern.ifEmpty { DISPLAY_DATE }, PT_BR).apply { isLenient = false }.parse(this)
} catch (e: ParseException) {
    null
}

fun String.isValidDate(pattern: String): Boolean = parseDate(pattern) != null

// ---------------------------------------------------------------- joda-time

/** Whole hours from [other] to this moment (negative when [other] is later). */
fun DateTime.hoursBetween(other: DateTime): Int = Hours.hoursBetween(other, this).hours

/** The moment as a Calendar, in UTC or in the device's zone. */
fun DateTime.toCalendar(isUtc: Boolean): Calendar =
    Calendar.getInstance(if (isUtc) TimeZone.getTimeZone("UTC") else TimeZone.getDefault()).apply { timeInMillis = millis }

/** Orders dates that may be missing: a missing date comes before any date. */
operator fun Date?.compareTo(other: Date?): Int = when {
    this == null -> if (other == null) 0 else -1
    other == null -> 1
    else -> this.compareTo(other)
}
