/*
 * Defines the one event the picker emits: a selection change with the nullable chosen date, its
 * origin and the updated days.
 */
package br.com.daldadex.iti.paymentbarcode.presentation.customviews.datepicker.viewmodel.state

import br.com.daldadex.iti.paymentbarcode.presentation.customviews.datepicker.model.DatePickerDay
import java.util.Date

internal sealed class DatePickerEvent {
    data class SelectionChanged(val selectedDate: Date?, val userInitiated: Boolean, val daysWithSelection: List<DatePickerDay>) : DatePickerEvent()
}
