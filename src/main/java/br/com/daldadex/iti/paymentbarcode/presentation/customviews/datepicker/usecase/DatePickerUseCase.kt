/*
 * Builds the day cells of a month grid and checks dates and months against min/max bounds.
 * buildDays moves a Calendar back to the Sunday of the 1st's week. fillDays then advances that
 * same Calendar a day at a time up to the exclusive end from findGridEnd, turning each date into a
 * DatePickerDay. A day is selectable only inside the target month and bounds, loses that to
 * weekend or listed-date rules, and gets blocked when it matches the selected date.
 */
package br.com.daldadex.iti.paymentbarcode.presentation.customviews.datepicker.usecase

import br.com.daldadex.iti.paymentbarcode.presentation.customviews.datepicker.extension.isSameDay
import br.com.daldadex.iti.paymentbarcode.presentation.customviews.datepicker.extension.isSameMonth
import br.com.daldadex.iti.paymentbarcode.presentation.customviews.datepicker.model.DatePickerDay
import br.com.daldadex.iti.paymentbarcode.presentation.customviews.datepicker.model.DatePickerDaysParams

import java.util.Calendar
import java.util.Date

internal class DatePickerUseCase {

    // Starts the grid on the first day of the week that contains the 1st of the month
    fun buildDays(datePickerDaysParams: DatePickerDaysParams): ArrayList<DatePickerDay> =
        Calendar.getInstance().apply {
            set(Calendar.MONTH, datePickerDaysParams.month)
            set(Calendar.YEAR, datePickerDaysParams.year)
            set(Calendar.DAY_OF_MONTH, 1)
            // DAY_OF_WEEK runs from 1 (Sunday) to 7; a 1st on a Wednesday (4) adds -3 days and
            // lands on the previous Sunday.
            add(Calendar.DAY_OF_MONTH, 1 - get(Calendar.DAY_OF_WEEK))
        }.run { fillDays(this, datePickerDaysParams) }

    private fun fillDays(calendar: Calendar, params: DatePickerDaysParams): ArrayList<DatePickerDay> {
        val days = ArrayList<DatePickerDay>()
        // The end is built from a copy of the start's time, so the loop's mutations of calendar do
        // not move it.
        val end = findGridEnd(calendar, params.month, params.year)

        while (calendar.before(end)) {
            createDay(calendar, params).let(days::add)
            calendar.add(Calendar.DAY_OF_MONTH, 1)
        }
        return days
    }

    private fun createDay(calendar: Calendar, params: DatePickerDaysParams): DatePickerDay =
        calendar.time.run {
            // applyBlockRules may return a copy, and copy does not carry the body property
            // blocked, so markSelected must run last.
            DatePickerDay(
                this,
                isInMonthRange(this, params)
            ).let { day -> applyBlockRules(day, calendar, params) }
                .let { day -> markSelected(day, calendar, params) }
        }

    /**
     * Padding days from adjacent months are never selectable, even inside the bounds.
     */
    private fun isInMonthRange(date: Date, params: DatePickerDaysParams): Boolean =
        Calendar.getInstance().apply { time = date }.run {
            get(Calendar.MONTH) == params.month && isSelectable(date, params.minDate, params.maxDate)
        }

    private fun markSelected(day: DatePickerDay, calendar: Calendar, params: DatePickerDaysParams) =
        day.also {
            if (isSelected(calendar, params.dateSelected)) {
                // The selected day is flagged through blocked, not through selectableFromView.
                it.blocked = true
            }
        }

    /**
     * A weekend day when blockWeekend is set, or a listed date, yields a copy with
     * selectableFromView false; otherwise the same instance is returned.
     */
    private fun applyBlockRules(day: DatePickerDay, calendar: Calendar, params: DatePickerDaysParams): DatePickerDay =
        isBlockedWeekend(calendar, params.blockWeekend).let { blockedWeekend ->
            containsDay(params.blockDays, calendar).let { blockedDay ->
                if (!blockedWeekend && !blockedDay) day else day.copy(selectableFromView = false)
            }
        }

    // The grid ends on the first Sunday on or after the 1st of the following month (exclusive)
    private fun findGridEnd(calendar: Calendar, month: Int, year: Int): Calendar =
        Calendar.getInstance().apply {
            // Keeping the start's time of day lets before() exclude the end Sunday exactly. With
            // month 11, setting month + 1 rolls into January of the next year because Calendar is
            // lenient by default.
            time = calendar.time

            set(Calendar.MONTH, month + 1)
            set(Calendar.YEAR, year)
            set(Calendar.DAY_OF_MONTH, 1)

            var grid = this
            // A 1st that falls on a Sunday ends the grid there, so the grid always spans whole
            // weeks.
            while (grid.get(Calendar.DAY_OF_WEEK) != Calendar.SUNDAY) {
                grid.add(Calendar.DAY_OF_MONTH, 1)
            }
        }

    private fun isSelected(calendar: Calendar, date: Date?): Boolean =
        with(date) {
            if (this != null) {
                with(Calendar.getInstance().apply { time = date }) {
                    isSameDay(calendar, this)
                }
            } else {
                false
            }
        }

    private fun isBlockedWeekend(calendar: Calendar, blockWeekend: Boolean) =
        isWeekend(calendar) && blockWeekend

    private fun isWeekend(calendar: Calendar) =
        calendar.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY || calendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY

    /**
     * Matching ignores time of day; a null or empty list gives false.
     */
    private fun containsDay(days: List<Date>?, calendar: Calendar): Boolean =
        days?.let {
            var contains = false
            for (date in days) {
                Calendar.getInstance().let { calendarDisabledDay ->
                    calendarDisabledDay.time = date
                    if (calendarDisabledDay.get(Calendar.DAY_OF_YEAR) == calendar.get(Calendar.DAY_OF_YEAR)
                        && calendarDisabledDay.get(Calendar.YEAR) == calendar.get(Calendar.YEAR)
                    ) {
                        contains = true
                    }
                }
            }
            contains
        } ?: false

    private fun isSameDay(calendar1: Calendar, calendar2: Calendar): Boolean {
        return (calendar1.get(Calendar.DAY_OF_YEAR) === calendar2.get(Calendar.DAY_OF_YEAR)) &&
                (calendar1.get(Calendar.YEAR) === calendar2.get(Calendar.YEAR))
    }

    internal fun isSelectable(
        date: Date,
        minDate: Date?,
        maxDate: Date?
    ): Boolean {
        // Both bounds are inclusive by day: a date on minDate's day passes even when its time is
        // earlier.
        return (minDate == null || date.after(minDate) || date.isSameDay(minDate)) &&
                (maxDate == null || date.before(maxDate) || date.isSameDay(maxDate))
    }

    /**
     * A month passes when it contains the bound or its 1st lies beyond it, so a minDate in the
     * middle of that same month still passes.
     */
    fun isMonthSelectable(month: Int, year: Int, minDate: Date?, maxDate: Date?): Boolean =
        with(Calendar.getInstance()) {
            set(year, month, 1)

            (minDate == null || isSameMonth(minDate) || time.after(minDate)) && (maxDate == null || isSameMonth(
                maxDate
            ) || time.before(
                maxDate
            ))
        }

    companion object
}
