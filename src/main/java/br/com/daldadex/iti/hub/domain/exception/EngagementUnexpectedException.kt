package br.com.daldadex.iti.hub.domain.exception

/**
 * Exception representing an unexpected engagement error.
 */
class EngagementUnexpectedException(message: String? = null, cause: Throwable? = null) : Throwable(message,cause)
