package br.com.daldadex.iti.feature.data.model.response

/** The state of a contract in the after-sales answers. */
enum class ContractStatus {
    UP_TO_DATE,
    OVERDUE,
    ON_DUE_DATE,
    MAINTENANCE
}
