package br.com.daldadex.iti.feature.domain.usecase.getcarouselinstitutions

import br.com.daldadex.iti.feature.domain.model.Institution

/**
 * Use case contract for loading institutions used in the carousel.
 */
interface GetCarouselInstitutionsUseCase {
    /**
     * Loads institutions for the carousel using the given query.
     *
     * @param query search term used to look up institutions.
     * @return list of institutions to be displayed in the carousel.
     */
    suspend fun getCarouselInstitutions(query: String = ""): List<Institution>
}
