package br.com.daldadex.sdk.android.auth_ui_tokpag.biometry.util

import br.com.daldadex.sdk.android.auth_ui_tokpag.biometry.exceptions.BiometricsException

/** The end of starting a facial biometry authentication. */
sealed class FacialBiometryResult {

    /** The engine is ready for the authentication [authenticationId]. */
    data class Success(val authenticationId: String) : FacialBiometryResult()

    data class Failure(val error: BiometricsException) : FacialBiometryResult()

    /** Hands this result to [onResult]. */
    fun subscribe(onResult: (FacialBiometryResult) -> Unit) = onResult(this)
}
