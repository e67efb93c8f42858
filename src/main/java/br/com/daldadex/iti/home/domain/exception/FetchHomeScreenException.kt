/*
 * Wraps a failure to fetch the home screen and keeps it as the cause.
 */
package br.com.daldadex.iti.home.domain.exception

class FetchHomeScreenException(cause: Throwable) : Exception(cause)
