/*
 * Use-case contract that takes one Boolean flag and returns nothing to the caller.
 */
package br.com.daldadex.iti.feature.domain.userdata.usecases.interfaces

interface SetMinorAgeUserFlowUseCase {
    fun setMinorAgeUserFlow(isMinor: Boolean)
}
