/*
 * Response state holding the Throwable that cancelled an operation.
 */
package br.com.daldadex.iti.reinsertion.domain

data class StateCancelled<T> protected constructor(
    private var error: Throwable
) : StateResponse<T>()
