/*
 * Failure state holding a message; being typed Nothing lets it fit any ResultState.
 */
package br.com.daldadex.iti.coach.data.remote.state

internal data class ResultError(

    val error: String

) : ResultState<Nothing>()
