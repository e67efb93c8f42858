/*
 * Error state of StateResponse that wraps a Failure, so equality, hash and text all follow the
 * wrapped Failure.
 */
package br.com.daldadex.iti.reinsertionaftersales.domain

import br.com.daldadex.iti.reinsertionaftersales.domain.error.Failure

class StateError<T>(
        private val error: Failure
) : StateResponse<T>() {

    override fun equals(other: Any?): Boolean {

        if (this === other) return true

        other as? StateError<*> ?: return false

        // Singleton failures such as NetworkConnectionFailure match by identity, and
        // BackendFailure matches by its Throwable.
        if (error != other.error) return false


        return true

    }

    override fun hashCode(): Int = error.hashCode()

    override fun toString(): String = "StateError(error=$error)"
}
