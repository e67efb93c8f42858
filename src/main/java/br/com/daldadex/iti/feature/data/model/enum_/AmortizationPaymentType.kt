package br.com.daldadex.iti.feature.data.model.enum_

/**
 * Represents from what side are we starting the amortization of installments
 */
enum class AmortizationPaymentType {
    /**
     * Gson sends these constant names as they are, so renaming one changes the request value.
     */
    FIRST, // From the next installment to ending installments
    LAST // From the last installment to starting installment
}
