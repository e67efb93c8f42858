/*
 * Contract for mapping a caught exception to another Throwable.
 */
package br.com.daldadex.iti.sdk.tetrissupport

interface BackendErrorInterceptor {
    fun mapError(exception: Exception): Throwable
}
