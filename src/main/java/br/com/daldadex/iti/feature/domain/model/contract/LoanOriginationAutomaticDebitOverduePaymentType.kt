package br.com.daldadex.iti.feature.domain.model.contract

/** How the overdue installments of a contract in automatic debit are paid. */
enum class LoanOriginationAutomaticDebitOverduePaymentType {
    SINGLE,
    MULTIPLE,
    NONE
}
