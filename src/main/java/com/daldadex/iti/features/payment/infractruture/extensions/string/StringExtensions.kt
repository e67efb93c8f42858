package com.daldadex.iti.features.payment.infractruture.extensions.string

import android.content.Context
import android.text.SpannableString
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import com.daldadex.iti.core.extensions.color
import com.daldadex.iti.core.extensions.formatDocument
import com.daldadex.iti.core.extensions.maskDocument
import com.daldadex.iti.features.payment.R

/** This text with its part from [start] on in the size [sizeRes] and the colour [colorRes]. */
fun String.highlightText(start: Int, @DimenRes sizeRes: Int, @ColorRes colorRes: Int, context: Context): SpannableString =
    color(start, sizeRes, colorRes, context, length)

/** The name of the Pix account type [type] (CACC, SVGS, SLRY, TRAN); another type as it is. */
fun Context.accountTypeLabel(type: String?): String = when (type) {
    "CACC" -> getString(R.string.account_type_checking)
    "SVGS" -> getString(R.string.account_type_savings)
    "SLRY" -> getString(R.string.account_type_salary)
    "TRAN" -> getString(R.string.account_type_payment)
    else -> type.orEmpty()
}

/** This CPF or CNPJ with its dots, slash and dash. */
fun String.toFormattedDocument(): String = formatDocument()

/** This CPF or CNPJ with its middle digits only (the rest hidden). */
fun String.toMaskedDocument(): String = maskDocument()

/** Appends [part] to an address line, after a ", " when the line already has text; a blank part adds nothing. */
fun StringBuilder.appendAddressPart(part: String?) {
    if (part.isNullOrBlank()) return
    if (isNotEmpty()) append(", ")
    append(part)
}
