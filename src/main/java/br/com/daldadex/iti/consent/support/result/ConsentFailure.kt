/*
 * Lists the ways a consent operation can fail, for use as the payload of ConsentResult.Error.
 */
package br.com.daldadex.iti.consent.support.result

sealed class ConsentFailure {
    object SDKInitializationFailure : ConsentFailure()
    object ConsentError : ConsentFailure()
    object NotConsented : ConsentFailure()
    object NoGPSInformation : ConsentFailure()
    object NoGPSPermission : ConsentFailure()
    object NoGPSTurnOn : ConsentFailure()
    object NoInternetConnection : ConsentFailure()
    object ConsentNotFound : ConsentFailure()
    object ConsentTurnedOff : ConsentFailure()
    /**
     * The only case that carries data; every other failure is a singleton object, so it can be
     * compared by identity.
     */
    data class BackendFailure(
        val throwable: Throwable
    ) : ConsentFailure()
}
