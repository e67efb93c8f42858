/*
 * Makes the same repository call as the main list, but with the user's query and a larger limit.
 */
package br.com.daldadex.iti.feature.domain.usecase.searchinstitutions

import br.com.daldadex.iti.feature.data.remote.model.result.ResultState
import br.com.daldadex.iti.feature.domain.model.Institution
import br.com.daldadex.iti.feature.domain.repository.institution.InstitutionSearchRepository

class SearchInstitutionsUseCaseImpl(
    private val repository: InstitutionSearchRepository
) : SearchInstitutionsUseCase {
    override suspend fun search(query: String): ResultState<List<Institution>> =
        repository.searchInstitutions(query, SEARCH_LIMIT)

    private companion object {
        // Compare 7 for the main list; the query string reaches the repository untrimmed.
        const val SEARCH_LIMIT = 20
    }
}
