/*
 * Four constants with no fields or methods; name and ordinal are all.
 */
package br.com.daldadex.iti.feature.domain.model.contract

enum class LoanOriginationAutomaticDebitStatus {
    UP_TO_DATE,
    OVERDUE,
    ON_DUE_DATE,
    MAINTENANCE,
}
