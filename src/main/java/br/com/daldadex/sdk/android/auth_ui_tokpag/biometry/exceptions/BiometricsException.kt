package br.com.daldadex.sdk.android.auth_ui_tokpag.biometry.exceptions

/** Why a facial biometry authentication failed. */
sealed class BiometricsException(message: String) : Exception(message) {

    /** The backend refused the biometry (it could not be validated). */
    object InvalidBiometricsException : BiometricsException("The facial biometry could not be validated")

    /** The backend answered, but not with a successful authentication. */
    object FailureAuthBiometricsException : BiometricsException("The facial biometry authentication failed")
}
