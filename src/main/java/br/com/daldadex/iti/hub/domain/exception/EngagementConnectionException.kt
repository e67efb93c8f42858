package br.com.daldadex.iti.hub.domain.exception

/**
 * Exception representing an engagement connection failure.
 */
class EngagementConnectionException(message: String? = null) : Throwable(message)
