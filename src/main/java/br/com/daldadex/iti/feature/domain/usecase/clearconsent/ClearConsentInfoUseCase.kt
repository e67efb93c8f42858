/*
 * Contract for dropping the consent's chosen user data.
 */
package br.com.daldadex.iti.feature.domain.usecase.clearconsent

interface ClearConsentInfoUseCase {
    /**
     * Called with no argument, isInfoVisible is false.
     */
    fun execute(isInfoVisible: Boolean = false)
}
