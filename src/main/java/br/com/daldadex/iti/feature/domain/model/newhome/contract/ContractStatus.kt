/*
 * Two states a contract can be in, either up to date or overdue.
 */
package br.com.daldadex.iti.feature.domain.model.newhome.contract

enum class ContractStatus{
    UP_TO_DATE,
    OVERDUE
}
