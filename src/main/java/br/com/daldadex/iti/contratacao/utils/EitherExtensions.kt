package br.com.daldadex.iti.contratacao.utils

import br.com.daldadex.iti.contratacao.data.remote.Failure
import br.com.daldadex.iti.sdk.itiktxcore.functional.Either

/** Runs onSuccess with the right value or onError with the failure. */
inline fun <R> Either<Failure, R>.handleResult(onSuccess: (R) -> Unit, onError: (Failure) -> Unit) {
    when (this) {
        is Either.Right -> onSuccess(value)
        is Either.Left -> onError(value)
    }
}

/** Maps either side to one result. */
inline fun <L, R, T> Either<L, R>.fold(onSuccess: (R) -> T, onFailure: (L) -> T): T = when (this) {
    is Either.Right -> onSuccess(value)
    is Either.Left -> onFailure(value)
}
