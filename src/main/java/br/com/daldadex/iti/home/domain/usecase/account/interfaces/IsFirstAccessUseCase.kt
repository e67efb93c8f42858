/*
 * Suspending first-access check; IsFirstAccessUseCaseImpl answers true while the repository access
 * count is at most one.
 */
package br.com.daldadex.iti.home.domain.usecase.account.interfaces

interface IsFirstAccessUseCase {
    suspend fun isFirstAccess(): Boolean
}
