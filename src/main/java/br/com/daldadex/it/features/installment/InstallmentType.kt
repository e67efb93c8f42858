package br.com.daldadex.it.features.installment

import com.daldadex.iti.core.extensions.toCurrency

/** An installment plan: [quantity] installments of [value] each. */
interface InstallmentType {
    val quantity: Int
    val value: Double

    /**
     * The plan as it is written on a receipt: "3x R$ 10,00"; a single installment as its value
     * alone unless [showSingle].
     */
    fun toDescription(showSingle: Boolean): String =
        if (quantity > 1 || showSingle) "${quantity}x ${value.toCurrency()}" else value.toCurrency()
}
