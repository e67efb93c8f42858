package br.com.daldadex.iti.feature.domain.usecase.getmaininstitutions

import br.com.daldadex.iti.feature.data.remote.model.result.ResultState
import br.com.daldadex.iti.feature.domain.model.Institution
import br.com.daldadex.iti.feature.domain.repository.institution.InstitutionSearchRepository

/** The institutions shown before the user searches: the first page of the unfiltered search. */
class GetMainInstitutionsUseCaseImpl(
    private val repository: InstitutionSearchRepository
) : GetMainInstitutionsUseCase {
    override suspend fun getMainInstitutions(): ResultState<List<Institution>> =
        repository.searchInstitutions("", MAIN_INSTITUTIONS_LIMIT)

    private companion object {
        const val MAIN_INSTITUTIONS_LIMIT = 7
    }
}
