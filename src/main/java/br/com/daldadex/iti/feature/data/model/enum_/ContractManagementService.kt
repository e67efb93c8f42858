package br.com.daldadex.iti.feature.data.model.enum_

/**
 * Represents the contract services to be rendered
 */
enum class ContractManagementService {
    /**
     * RENEGOTIATION is separate from the RenegotiationType enum, which holds only OVERDUE.
     */
    DISCHARGE, // Represents the discharge
    RENEGOTIATION, // Represents the renegotiation
    TERMS, // Represents the terms and conditions
    AUTOMATIC_DEBIT // Represents the automatic debit
}
