/*
 * Lists the commands the date picker accepts: setup inputs (weekend blocking, date bounds, blocked
 * days, calendar) and requests to navigate months or select a date. Navigation and selection
 * commands carry userInitiated, which separates user actions from programmatic ones.
 */
package br.com.daldadex.iti.paymentbarcode.presentation.customviews.datepicker.viewmodel.state

import java.util.Calendar
import java.util.Date

sealed class DatePickerInteractor {
    data class SetBlockWeekend(val blockWeekend: Boolean) : DatePickerInteractor()

    data class SetMinDate(val minDate: Date?) : DatePickerInteractor()

    data class SetMaxDate(val maxDate: Date?) : DatePickerInteractor()

    data class SetBlockDays(val blockDays: List<Date>?) : DatePickerInteractor()

    data class SetCalender(val calender: Calendar) : DatePickerInteractor()

    /**
     * It holds no data, so one shared object stands for every such request.
     */
    object ShowCurrentMonth : DatePickerInteractor()

    data class SelectDate(val date: Date?, val userInitiated: Boolean) : DatePickerInteractor()

    data class ShowNextMonth(val userInitiated: Boolean) : DatePickerInteractor()

    data class ShowPreviousMonth(val userInitiated: Boolean) : DatePickerInteractor()

    data class ShowMonth protected constructor(val month: Int, val year: Int, val userInitiated: Boolean) : DatePickerInteractor()
}
