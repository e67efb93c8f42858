/*
 * Holds a date as year, zero-based month and day, turns it into a Date through a locale calendar,
 * and formats it as year-month-day text; all three fields at zero mean empty.
 */
package br.com.daldadex.iti.paymentcheckout.presentation.checkout

import android.text.format.DateUtils
import br.com.daldadex.iti.paymentcheckout.presentation.common.LocaleUtilsProvider
import java.util.Calendar
import java.util.Date

data class DateModel(val year: Int = 0, val month: Int = 0, val day: Int = 0) {

    /**
     * Only year, month and day are set, so the other calendar fields keep whatever the returned
     * calendar already held.
     */
    val date: Date
        get() {
            val calendar = LocaleUtilsProvider.getLocaleCalendar()
            calendar.set(Calendar.YEAR, year)
            calendar.set(Calendar.MONTH, month)
            calendar.set(Calendar.DAY_OF_MONTH, day)
            return calendar.time
        }

    val isEmpty: Boolean
        get() = year == 0 && month == 0 && day == 0

    val isTodayOrEmpty: Boolean
        get() = DateUtils.isToday(date.time) || isEmpty

    /**
     * Month is stored zero-based, so one is added; month 0, day 5 in year 7 gives "7-01-05".
     */
    fun formatDate(): String = "$year-${String.format("%02d", month+1)}-${String.format("%02d", day)}"

}
