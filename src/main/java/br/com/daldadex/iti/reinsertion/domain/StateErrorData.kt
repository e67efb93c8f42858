/*
 * Response state holding an optional data value that defaults to null.
 */
package br.com.daldadex.iti.reinsertion.domain

data class StateErrorData<T> protected constructor(
    private var data: T? = null
) : StateResponse<T>()
