/*
 * Declares a use case that returns locations as strings, read through a Context.
 */
package br.com.daldadex.iti.portability.domain.usecase

import android.content.Context

interface SalaryPortabilityLocationUseCase {

    fun getLocations(context: Context): Array<String>
}
