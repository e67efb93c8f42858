/*
 * Closed set of failures; toFailure produces only BackendFailure or NoInternetConnection.
 */
package br.com.daldadex.iti.rentability.data.source.remote

sealed class Failure {
    object BackendFailure : Failure()
    object NoActionFailure : Failure()
    object NoInternetConnection : Failure()
}
