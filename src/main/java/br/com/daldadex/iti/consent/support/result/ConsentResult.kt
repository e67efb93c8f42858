/*
 * Wraps a consent outcome as either Complete data or an Error.
 */
package br.com.daldadex.iti.consent.support.result

sealed class ConsentResult<out T> {
    data class Complete<T : Any>(
        val data: T
    ) : ConsentResult<T>()

    /**
     * Uses Nothing with the covariant out T, so an Error fits any ConsentResult type.
     */
    data class Error(
        val exception: ConsentFailure
    ) : ConsentResult<Nothing>()
}
