/*
 * Hands location lookup straight to the location repository, passing the caller's Context through
 * and returning its array.
 */
package br.com.daldadex.iti.portability.domain.usecase

import android.content.Context

import br.com.daldadex.iti.portability.data.SalaryPortabilityLocationRepository

internal class SalaryPortabilityLocationUseCaseImpl(
    private val locationRepository: SalaryPortabilityLocationRepository
) : SalaryPortabilityLocationUseCase {

    override fun getLocations(context: Context): Array<String> =
        locationRepository.getLocations(context)
}
