/*
 * Holds the state the picker renders: a month snapshot with its days, flags for previous and next
 * navigation, whether the user caused it, and an optional navigation type.
 */
package br.com.daldadex.iti.paymentbarcode.presentation.customviews.datepicker.viewmodel.state

import br.com.daldadex.iti.paymentbarcode.presentation.customviews.datepicker.model.DatePickerDay
import br.com.daldadex.iti.paymentbarcode.presentation.customviews.datepicker.model.type.DatePickerNavigationType

internal sealed class DatePickerState {
    data class ShowMonth(val month: Int, val year: Int, val days: ArrayList<DatePickerDay>, val canShowPreviousMonth: Boolean, val canShowNextMonth: Boolean, val userInitiated: Boolean, val navigationType: DatePickerNavigationType?) : DatePickerState()
}
