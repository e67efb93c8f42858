/*
 * Response state wrapping a Failure, which is kept private to the instance.
 */
package br.com.daldadex.iti.reinsertion.domain

import br.com.daldadex.iti.reinsertion.domain.error.Failure

data class StateError<T>(
    private val error: Failure
) : StateResponse<T>()
