/*
 * One grid cell: its date, selectability, and a mutable blocked flag.
 */
package br.com.daldadex.iti.paymentbarcode.presentation.customviews.datepicker.model

import java.util.Date

internal data class DatePickerDay(
    val date: Date,
    val selectableFromView: Boolean
) {
    var blocked: Boolean = false
}
