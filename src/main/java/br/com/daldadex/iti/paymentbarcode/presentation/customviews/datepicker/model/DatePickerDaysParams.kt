/*
 * Inputs for one month's grid; month uses Calendar's zero-based numbering.
 */
package br.com.daldadex.iti.paymentbarcode.presentation.customviews.datepicker.model

import java.util.Date

internal data class DatePickerDaysParams(
    var dateSelected: Date?,
    var month: Int,
    var year: Int,
    var minDate: Date?,
    var maxDate: Date?,
    var blockWeekend: Boolean,
    var blockDays: List<Date>?
)
