/*
 * Mixin whose method formats a number as money and writes it to a TextView.
 */
package br.com.daldadex.iti.feature.utils

import android.widget.TextView
import br.com.daldadex.iti.sdk.itiktxcore.extensions.formatToMonetary

internal interface LoanOriginationTextMonetary {

    /**
     * The formatted string sets both the visible text and the accessibility description, and is
     * also returned to the caller.
     */
    fun TextView.formatMonetaryText(number: Number): String = formatToMonetary(number).also {
        val sequence: CharSequence = it
        this.text = sequence
        this.contentDescription = sequence
    }

}
