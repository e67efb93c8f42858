/*
 * Success state wrapping the non-null data that a finished request produced.
 */
package br.com.daldadex.iti.coach.data.remote.state

internal data class ResultSuccess<out T : Any>(

    val data: T

) : ResultState<T>()
