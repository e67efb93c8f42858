package br.com.daldadex.iti.managecards.ui.customviews.utils

import android.widget.TextView
import br.com.daldadex.iti.sdk.itiktxcore.extensions.formatValueToMonetary
import java.math.BigDecimal

/** A view that shows money as "R$ 1.234,56" and gives the plain amount back as "1234.56". */
interface TextMonetary {

    /** Shows [value] unless the view already shows it (so a text watcher that calls this does not loop). */
    fun applyValueToView(view: TextView, value: String, initialValue: Boolean) {
        if (view.text.toString() != value) view.text = value
    }

    fun formatValue(view: TextView, value: Number): String = value.formatValueToMonetary()

    fun formatStringValue(value: String): String {
        val digits = value.filter { it.isDigit() }
        if (digits.isEmpty()) return "0.00"
        return BigDecimal(digits).movePointLeft(2).toPlainString()
    }
}
