/*
 * State of an async load: nothing yet, loading on or off, a value, or a failure carrying its
 * message and typed SaleSimulatorFailure.
 */
package br.com.daldadex.iti.salesimulator.domain.state

import br.com.daldadex.iti.salesimulator.domain.errors.SaleSimulatorFailure

sealed class ResultOf<out T> {
    object Empty : ResultOf<Nothing>()
    data class Loading(val isLoading: Boolean) : ResultOf<Nothing>()
    data class Success<out T>(val value: T) : ResultOf<T>()
    data class Failure(val message: String?, val failure: SaleSimulatorFailure) : ResultOf<Nothing>()
}
