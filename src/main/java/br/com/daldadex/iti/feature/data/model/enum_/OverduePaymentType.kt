package br.com.daldadex.iti.feature.data.model.enum_

/**
 * An exhaustive when over this type must cover SINGLE and MULTIPLE.
 */
enum class OverduePaymentType {
    SINGLE, // Multiple single installments
    MULTIPLE // All installments
}
