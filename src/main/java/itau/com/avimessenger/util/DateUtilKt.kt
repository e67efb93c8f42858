package itau.com.avimessenger.util

import android.view.View
import androidx.core.content.ContextCompat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

// The server stamps messages in UTC, e.g. "2021-03-04T15:06:07.089Z".
private const val SERVER_DATE_PATTERN = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"

/** The server's UTC stamp as a Date (shown in the device's zone); null when it is not one. */
fun String.toCurrentTimeZone(): Date? = try {
    SimpleDateFormat(SERVER_DATE_PATTERN, Locale.ROOT).apply { timeZone = TimeZone.getTimeZone("UTC") }.parse(this)
} catch (e: ParseException) {
    null
}

fun Date.toHourString(): String = SimpleDateFormat("HH:mm", Locale.getDefault()).format(this)

fun String.isToday(): Boolean = toCurrentTimeZone()?.let { isSameDay(it, 0) } ?: false

fun String.isYesterday(): Boolean = toCurrentTimeZone()?.let { isSameDay(it, -1) } ?: false

/** "04/03/2021"; the text itself when it is no server stamp. */
fun String.toDateString(): String =
    toCurrentTimeZone()?.let { SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(it) } ?: this

fun getColor(view: View, colorResource: Int): Int = ContextCompat.getColor(view.context, colorResource)

private fun isSameDay(date: Date, daysFromToday: Int): Boolean {
    val day = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, daysFromToday) }
    val other = Calendar.getInstance().apply { time = date }
    return day.get(Calendar.YEAR) == other.get(Calendar.YEAR) &&
        day.get(Calendar.DAY_OF_YEAR) == other.get(Calendar.DAY_OF_YEAR)
}
