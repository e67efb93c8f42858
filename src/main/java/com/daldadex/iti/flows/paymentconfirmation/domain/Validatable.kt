package com.daldadex.iti.flows.paymentconfirmation.domain

/**
 * An answer that tells whether it holds the fields its screen needs, and which ones it lacks.
 */
interface Validatable {
    val isValid: Boolean
    val missingFields: List<String>
}
