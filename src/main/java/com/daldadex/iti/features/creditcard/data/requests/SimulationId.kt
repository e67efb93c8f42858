package com.daldadex.iti.features.creditcard.data.requests

/** The id of the agreement simulation that is confirmed. */
data class SimulationId(val id: String)
