/*
 * Wraps an exception in Either.Left, choosing NoInternetConnection when isNetworkError holds and
 * otherwise a GenericError that carries the exception.
 */
package br.com.daldadex.iti.paymentbarcode.domain.extensions

import br.com.daldadex.iti.paymentbarcode.domain.usecase.Failure
import br.com.daldadex.iti.sdk.itiktxcore.functional.Either

internal fun Exception.toFailure() = when {

    this.isNetworkError() -> {
        Either.Left(Failure.NoInternetConnection)
    }

    else -> {
        Either.Left(Failure.GenericError(this))
    }
}
