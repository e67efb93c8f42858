/*
 * Maps an exception to a Left Failure: NoInternetConnection when isInternetException reports true
 * or the cause is UnknownHostException, and BackendFailure otherwise.
 */
package br.com.daldadex.iti.rentability.data.source.remote

import br.com.daldadex.iti.sdk.itiktxcore.extensions.isInternetException
import br.com.daldadex.iti.sdk.itiktxcore.functional.Either
import java.net.UnknownHostException

fun Exception.toFailure(): Either.Left<Failure> =
    if (!isInternetException() && this.cause !is UnknownHostException) {
        Either.Left(Failure.BackendFailure)
    } else {
        Either.Left(Failure.NoInternetConnection)
    }
