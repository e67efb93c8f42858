package com.daldadex.iti.features.creditcard.data.requests

/** Confirms an agreement simulation: its id goes in the path, the chosen quantity in the body. */
data class InvoiceAgreementRequest(
    val simulationId: SimulationId,
    val simulationData: InstallmentBody
)
