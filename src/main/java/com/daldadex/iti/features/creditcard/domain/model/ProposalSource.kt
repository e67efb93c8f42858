package com.daldadex.iti.features.creditcard.domain.model

/** Where the customer's credit card proposal came from. */
enum class ProposalSource(val id: String) {
    ITI("ITI"),
    OPEN_FINANCE("OPEN_FINANCE")
}
