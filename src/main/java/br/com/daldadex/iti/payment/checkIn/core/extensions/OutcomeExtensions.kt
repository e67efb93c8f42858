package br.com.daldadex.iti.payment.checkIn.core.extensions

import br.com.daldadex.iti.payment.checkIn.core.Failure
import br.com.daldadex.iti.payment.checkIn.core.Outcome
import br.com.daldadex.iti.payment.checkIn.core.Success

/**
 * Maps the value of a [Success]; a [Failure] passes through unchanged.
 */
inline fun <V, E, R> Outcome<V, E>.mapSuccess(transform: (V) -> R): Outcome<R, E> = when (this) {
    is Success -> Success(transform(value))
    is Failure -> this
}
