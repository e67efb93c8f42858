package br.com.daldadex.iti.mybusiness.domain.exceptions

/**
 * Open base of the my-business failures; [originalException] is kept as a property and as the cause.
 */
open class MyBusinessCustomException(val originalException: Throwable) : Exception(originalException.message, originalException)
