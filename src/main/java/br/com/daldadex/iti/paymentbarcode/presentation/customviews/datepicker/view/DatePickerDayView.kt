package br.com.daldadex.iti.paymentbarcode.presentation.customviews.datepicker.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** One day cell of the date picker: its number, and whether it is today and the selected date. */
class DatePickerDayView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    var isToday: Boolean = false
        set(value) {
            field = value
            refreshDrawableState()
        }

    var isSelectedDate: Boolean = false
        set(value) {
            field = value
            isSelected = value
        }
}
