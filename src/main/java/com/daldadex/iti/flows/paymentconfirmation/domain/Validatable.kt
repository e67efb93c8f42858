package com.daldadex.iti.flows.paymentconfirmation.domain

/**
 * Marker interface with no members, so implementing it adds no behaviour.
 */
interface Validatable
