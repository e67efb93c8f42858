package com.daldadex.iti.features.pixkey.ui.customviews.pixinputkeymanual

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.TextView
import androidx.core.widget.TextViewCompat

/**
 * A TextWatcher that will, when the text that the user is entering extrapolates the view's width, automatically
 *reduce its size, creating the effect that the number will never leave view
 *
 * @param context             The context
 * @param edittext            The editText
 * @param tvAutoSize          The highlighted textView
 * @param autoSizeMinTextSize The min textSize allowed for the user to be able to read;
 */
class AutoSizeTextWatcher(
    private val context: Context,
    private val edittext: EditText,
    private val tvAutoSize: TextView,
    private val autoSizeMinTextSize: Int
) : TextWatcher {
    private var arrayStoredSize = ArrayList<Float>()
    private val originalTextSize = tvAutoSize.textSize

    override fun beforeTextChanged(
        s: CharSequence?,
        start: Int,
        count: Int,
        after: Int
    ) {
        s?.let {
            // If it's an deletion, we just change the size to the one before.
            if (count > 0 && after <= count) {
                restoreSizeAt((s.length - 1))
            } else {
                shrinkTextStep()
            }
        }
    }

    override fun onTextChanged(
        s: CharSequence?,
        start: Int,
        before: Int,
        count: Int
    ) {
    }

    override fun afterTextChanged(s: Editable?) {
        tvAutoSize.setText(
            s.toString(),
            TextView.BufferType.EDITABLE
        )
        shrinkTextStep()

        if (s.isNullOrEmpty()) {
            restoreOriginalSize()
        }
    }

    private fun restoreOriginalSize() {
        TextViewCompat.setAutoSizeTextTypeWithDefaults(
            tvAutoSize,
            TextViewCompat.AUTO_SIZE_TEXT_TYPE_NONE
        )
        edittext.textSize = pxToDp(originalTextSize)
        tvAutoSize.textSize = pxToDp(originalTextSize)
        arrayStoredSize.clear()
    }

    private fun restoreSizeAt(index: Int) {
        if (index < arrayStoredSize.size) {
            TextViewCompat.setAutoSizeTextTypeWithDefaults(
                tvAutoSize,
                TextViewCompat.AUTO_SIZE_TEXT_TYPE_NONE
            )
            edittext.textSize = arrayStoredSize[index]
            tvAutoSize.textSize = arrayStoredSize[index]

            arrayStoredSize.removeAt(index)
        }
    }

    private fun shrinkTextStep() {
        TextViewCompat.setAutoSizeTextTypeWithDefaults(
            tvAutoSize,
            TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM
        )
        val size = if (isAtMinSize()) {
            arrayStoredSize.last()
        } else {
            pxToDp(tvAutoSize.textSize)
        }

        edittext.textSize = size
        arrayStoredSize.add(size)
    }

    /**
     * Transforms from px to DP scale,
     * @param value - The value to be transformed
     * @return The DP value transformed;
     */
    private fun pxToDp(value: Float): Float {
        return value / context.resources.displayMetrics.density
    }

    private fun isAtMinSize(): Boolean {
        return pxToSp(
            tvAutoSize.textSize,
            context
        ) <= autoSizeMinTextSize
    }

    private fun pxToSp(
        valueInPixels: Float,
        context: Context
    ): Float {
        return valueInPixels / context.resources.displayMetrics.scaledDensity
    }
}
