package br.com.daldadex.iti.feature.data.model.enum_

/** How the overdue installments of a contract in automatic debit are paid; NONE when none are overdue. */
enum class AutomaticDebitOverduePaymentType {
    SINGLE,
    MULTIPLE,
    NONE
}
