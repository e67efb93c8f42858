/*
 * Reads the date picker's styled XML attributes once at construction, keeping the dp_block_days
 * flag, false by default, in a private field.
 */
package br.com.daldadex.iti.paymentbarcode.presentation.customviews.datepicker.attrs

import android.content.Context
import android.util.AttributeSet

import br.com.daldadex.iti.paymentbarcode.R

class ItiDatePickerCustomAttrs(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) {

    private var blockDays: Boolean = false

    init {
        context.obtainStyledAttributes(
            attributeSet,
            R.styleable.ItiDatePicker,
            defStyleAttr,
            0
        ).apply {
            blockDays = getBoolean(R.styleable.ItiDatePicker_dp_block_days, false)
            // The TypedArray must be recycled after reading so the pooled array can be reused.
            recycle()
        }
    }
}
