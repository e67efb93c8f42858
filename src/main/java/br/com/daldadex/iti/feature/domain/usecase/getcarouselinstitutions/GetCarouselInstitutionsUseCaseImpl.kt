/*
 * Builds the carousel's institution list in two steps: it queries the search repository first and,
 * only when that search yields no data, loads the home repository's institutions instead.
 */
package br.com.daldadex.iti.feature.domain.usecase.getcarouselinstitutions

import br.com.daldadex.iti.feature.data.remote.model.result.getDataOrNull
import br.com.daldadex.iti.feature.domain.model.Institution
import br.com.daldadex.iti.feature.domain.repository.homeuserinfo.UserConsentHomeRepository
import br.com.daldadex.iti.feature.domain.repository.institution.InstitutionSearchRepository

/**
 * Default implementation for loading carousel institutions.
 */
class GetCarouselInstitutionsUseCaseImpl(
    private val institutionSearchRepository: InstitutionSearchRepository,
    private val consentHomeRepository: UserConsentHomeRepository,
) : GetCarouselInstitutionsUseCase {

    override suspend fun getCarouselInstitutions(query: String): List<Institution> {
        // Passes the fixed value 7 as the second search argument. The query defaults to an empty
        // string when this is called through the interface.
        val searchResult = institutionSearchRepository.searchInstitutions(
            query,
            7,
        )
        val searchData = searchResult
            .getDataOrNull()

        // Falls back to the home repository when the search yields no data
        return if (searchData == null) {
            consentHomeRepository.getInstitutions()
        } else {
            // A non-null but empty list is returned as is and does not trigger the fallback.
            searchData
        }
    }
}
