/*
 * Enum of three action states, with an empty constructor and no fields.
 */
package br.com.daldadex.iti.feature.domain.model.home

enum class ActionOpenFinance(){
    CONSENT_PROCESSING,
    INVISIBLE,
    CONSENT_EMPTY
}
