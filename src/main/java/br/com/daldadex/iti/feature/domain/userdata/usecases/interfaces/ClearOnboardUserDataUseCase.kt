/*
 * Use-case contract with one call that takes nothing and returns nothing.
 */
package br.com.daldadex.iti.feature.domain.userdata.usecases.interfaces

interface ClearOnboardUserDataUseCase {
    fun clearOnboardUserData()
}
