/*
 * Declares one suspending call that posts an error message string.
 */
package br.com.daldadex.iti.coach.domain.usecase.error

internal interface PostCoachErrorUseCase {
    suspend fun postError(messageError: String)
}
