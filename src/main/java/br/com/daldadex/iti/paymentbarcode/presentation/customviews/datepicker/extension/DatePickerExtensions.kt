/*
 * Compares calendars and dates by day (day-of-year plus year) or by month (month plus year). Date
 * arguments are first wrapped in a fresh Calendar in the default time zone.
 */
package br.com.daldadex.iti.paymentbarcode.presentation.customviews.datepicker.extension

import java.util.Calendar
import java.util.Date

internal fun Calendar.isSameDay(other: Calendar) =
    this.get(Calendar.DAY_OF_YEAR) == other.get(
        Calendar.DAY_OF_YEAR
    ) && this.get(
        Calendar.YEAR
    ) == other.get(
        Calendar.YEAR
    )

internal fun Calendar.isSameDay(other: Date) = with(Calendar.getInstance()) {
    this.time = other
    this@isSameDay.isSameDay(this)
}

internal fun Date.isSameDay(other: Date) = with(Calendar.getInstance()) {
    this.time = this@isSameDay
    // Inside with, this is the new Calendar, so this call resolves to the Calendar-by-Date
    // overload.
    this.isSameDay(other)
}

internal fun Calendar.isSameMonth(other: Calendar) =
    this.get(Calendar.MONTH) == other.get(
        Calendar.MONTH
    ) && this.get(
        Calendar.YEAR
    ) == other.get(
        Calendar.YEAR
    )

internal fun Calendar.isSameMonth(other: Date) = with(Calendar.getInstance()) {
    this.time = other
    this@isSameMonth.isSameMonth(this)
}
