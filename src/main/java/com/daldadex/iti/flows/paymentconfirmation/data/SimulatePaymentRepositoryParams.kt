package com.daldadex.iti.flows.paymentconfirmation.data

import com.daldadex.iti.flows.paymentconfirmation.domain.SimulatePaymentRequest

/** Wraps the request so the Repository takes one params type. */
data class SimulatePaymentRepositoryParams(val request: SimulatePaymentRequest)
