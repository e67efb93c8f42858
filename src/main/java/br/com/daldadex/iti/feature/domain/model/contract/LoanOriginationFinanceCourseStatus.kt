/*
 * Visibility states for the finance course; the parent class parcels them by constant name.
 */
package br.com.daldadex.iti.feature.domain.model.contract

enum class LoanOriginationFinanceCourseStatus {
    VISIBLE,
    INVISIBLE
}
