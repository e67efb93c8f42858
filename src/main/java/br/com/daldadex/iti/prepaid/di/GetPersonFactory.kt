/*
 * Builds a GetPersonUseCase for Koin, fetching the PrepaidRepository from the scope passed in;
 * each call yields a new instance and ignores params.
 */
package br.com.daldadex.iti.prepaid.di

import br.com.daldadex.iti.prepaid.domain.PrepaidRepository
import br.com.daldadex.iti.prepaid.domain.usecase.GetPersonUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetPersonFactory {

    @Suppress("Unused")
    fun createGetPersonUseCase(
        scope: Scope,
        params: DefinitionParameters
    ): GetPersonUseCase =
        GetPersonUseCase(scope.get<PrepaidRepository>())

}
