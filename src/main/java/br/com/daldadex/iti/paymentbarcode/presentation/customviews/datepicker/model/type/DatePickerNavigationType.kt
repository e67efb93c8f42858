/*
 * Directions for moving the picker one month forward or back.
 */
package br.com.daldadex.iti.paymentbarcode.presentation.customviews.datepicker.model.type

internal enum class DatePickerNavigationType {
    NEXT_MONTH,
    PREVIOUS_MONTH
}
