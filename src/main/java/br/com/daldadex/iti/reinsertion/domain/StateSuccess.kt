/*
 * Response state exposing its data publicly, and equality compares that data.
 */
package br.com.daldadex.iti.reinsertion.domain

data class StateSuccess<T>(
    val data: T
) : StateResponse<T>()
