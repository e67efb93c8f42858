package br.com.daldadex.iti.hub.domain.exception

/**
 * Exception representing an engagement response error on success.
 */
class EngagementResponseOnSuccessException(message: String? = null) : Throwable(message)
