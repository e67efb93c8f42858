package br.com.daldadex.iti.feature.customviews.utils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

/** Dates of installments, as the after-sales rows show and compare them (pt-BR). */
object DateUtils {
    private val locale = Locale("pt", "BR")

    /** "5 jan." (a "d MMM" date) as the rows show it: "5 jan". */
    fun formatDayMonth(dayMonth: String): String = dayMonth.replace(".", "")

    fun formatDate(date: Date, pattern: String): String = SimpleDateFormat(pattern, locale).format(date)

    /** The date at the day given by pattern (time of day dropped); null when the pattern can't be read. */
    fun convertDate(date: Date, pattern: String): Date? =
        try {
            SimpleDateFormat(pattern, locale).let { it.parse(it.format(date)) }
        } catch (exception: Exception) {
            null
        }

    /** Whole days from start to end, both written in pattern; 0 when either can't be read. */
    fun getDaysBetween(pattern: String, start: String, end: String): Long =
        try {
            val format = SimpleDateFormat(pattern, locale)
            TimeUnit.MILLISECONDS.toDays(format.parse(end)!!.time - format.parse(start)!!.time)
        } catch (exception: ParseException) {
            0L
        }
}
