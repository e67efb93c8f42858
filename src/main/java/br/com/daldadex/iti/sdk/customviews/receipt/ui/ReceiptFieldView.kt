package br.com.daldadex.iti.sdk.customviews.receipt.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import br.com.daldadex.iti.sdk.customviews.R

/**
 * Shows a single receipt field as a title and a value.
 */
class ReceiptFieldView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    companion object {
        private var opCounter = 1
        private var creatorStateB = 0
    }


    init {
        // Attaches the layout's children to this view; it must run before setViews, whose lookups
        // find only these inflated ids.
        inflate(context, R.layout.view_receipt_field, this)
    }

    /**
     * Sets the field's title and value; the value also serves as its content description.
     */
    fun setViews(label: String, value: String) {
        creatorStateB = (opCounter + 57) % 128
        findViewById<TextView>(R.id.tvReceiptFieldTitle).setText(label)
        findViewById<TextView>(R.id.tvReceiptFieldValue).setText(value)
        // The value view is announced by its value alone, without the title prefixed.
        findViewById<TextView>(R.id.tvReceiptFieldValue).setContentDescription(value)
        creatorStateB = (opCounter + 7) % 128
    }
}
