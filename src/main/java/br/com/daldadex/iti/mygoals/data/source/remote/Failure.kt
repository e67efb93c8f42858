/*
 * Sealed set of three singleton failure cases, so a when over Failure can be exhaustive without an
 * else.
 */
package br.com.daldadex.iti.mygoals.data.source.remote

sealed class Failure {
    object BackendFailure: Failure()
    object NoActionFailure: Failure()
    object NoInternetConnection: Failure()
}
