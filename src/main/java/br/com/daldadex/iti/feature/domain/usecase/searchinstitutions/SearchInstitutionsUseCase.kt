/*
 * Suspending search by the typed query; the implementation asks for up to 20.
 */
package br.com.daldadex.iti.feature.domain.usecase.searchinstitutions

import br.com.daldadex.iti.feature.data.remote.model.result.ResultState
import br.com.daldadex.iti.feature.domain.model.Institution

interface SearchInstitutionsUseCase {
    suspend fun search(query: String): ResultState<List<Institution>>
}
