/*
 * Wraps a failure to fetch a home screen update and keeps it as the cause.
 */
package br.com.daldadex.iti.home.domain.exception

class FetchUpdateHomeScreenException(cause: Throwable) : Exception(cause)
