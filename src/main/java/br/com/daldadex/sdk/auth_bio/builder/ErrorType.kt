package br.com.daldadex.sdk.auth_bio.builder

/** Why a biometry flow ended without a result, as told to [br.com.daldadex.sdk.auth_bio.common.callbacks.BiometricsResult.onError]. */
enum class ErrorType {
    CLIENT_ABORT,
    NO_MORE_ATTEMPS
}
