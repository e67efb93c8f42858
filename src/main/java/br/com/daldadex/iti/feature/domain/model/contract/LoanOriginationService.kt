/*
 * Enum of three service kinds; the constants carry no fields or behaviour.
 */
package br.com.daldadex.iti.feature.domain.model.contract

enum class LoanOriginationService {
    DISCHARGE,
    RENEGOTIATION,
    TERMS
}
