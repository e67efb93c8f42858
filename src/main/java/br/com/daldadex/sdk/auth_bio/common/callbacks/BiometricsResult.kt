/*
 * Callback that reports either a success value of any type or an error type with a message.
 */
package br.com.daldadex.sdk.auth_bio.common.callbacks

import br.com.daldadex.sdk.auth_bio.builder.ErrorType

interface BiometricsResult {
    fun <T> onSuccess(result: T)
    fun onError(errorType: ErrorType, errorMessage: String)
}
