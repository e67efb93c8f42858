/*
 * Two-value contract status; ContractsDataResponse stores it in parcels by its name string.
 */
package br.com.daldadex.iti.feature.domain.model.home

enum class ContractStatus {
    UP_TO_DATE,
    OVERDUE
}
