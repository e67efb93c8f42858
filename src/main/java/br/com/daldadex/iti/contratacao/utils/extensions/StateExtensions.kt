package br.com.daldadex.iti.contratacao.utils.extensions

import br.com.daldadex.iti.contratacao.data.remote.Failure
import br.com.daldadex.iti.contratacao.data.remote.toFailure
import br.com.daldadex.iti.contratacao.utils.StateError

/** The error state of a failed request: no connection, an AVM error, a server error or a generic one. */
fun <T> Throwable.toErrorState(): StateError<T> = StateError(toFailure())

fun <T> genericErrorState(): StateError<T> = StateError(Failure.GenericError)

/** An answer that came without the data asked for. */
fun <T> noDataErrorState(): StateError<T> = StateError(Failure.NoActionFailure)
