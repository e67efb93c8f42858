/*
 * Suspending contract for the list shown before any search; the implementation caps the request at
 * 7.
 */
package br.com.daldadex.iti.feature.domain.usecase.getmaininstitutions

import br.com.daldadex.iti.feature.data.remote.model.result.ResultState
import br.com.daldadex.iti.feature.domain.model.Institution

interface GetMainInstitutionsUseCase {
    suspend fun getMainInstitutions(): ResultState<List<Institution>>
}
