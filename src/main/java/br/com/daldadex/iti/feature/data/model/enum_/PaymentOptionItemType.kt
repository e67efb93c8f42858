package br.com.daldadex.iti.feature.data.model.enum_

/**
 * Represents available options to be chosen that will generate a bank ticket
 */
enum class PaymentOptionItemType {
    /**
     * OVERDUE shares its name with RenegotiationType.OVERDUE, but they are separate types.
     */
    CURRENT_INSTALLMENT, // payment of the current installment
    OVERDUE, // renegotiation of installments overdue
    AMORTIZATION // make amortization of current installments
}
