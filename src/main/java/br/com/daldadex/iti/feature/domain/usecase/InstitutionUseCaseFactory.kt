/*
 * Declares the institution choice use cases as properties; an implementor decides how each one is
 * built.
 */
package br.com.daldadex.iti.feature.domain.usecase

import br.com.daldadex.iti.feature.domain.usecase.getcarouselinstitutions.GetCarouselInstitutionsUseCase
import br.com.daldadex.iti.feature.domain.usecase.getmaininstitutions.GetMainInstitutionsUseCase
import br.com.daldadex.iti.feature.domain.usecase.getpagedinstitutions.GetPagedInstitutionsUseCase
import br.com.daldadex.iti.feature.domain.usecase.institutionredirect.InstitutionRedirectUseCase
import br.com.daldadex.iti.feature.domain.usecase.searchinstitutions.SearchInstitutionsUseCase

/** Supplies the institution use cases; the local ones come through [localInstitutionFactory]. */
internal interface InstitutionUseCaseFactory {
    val localInstitutionFactory: LocalInstitutionUseCaseFactory
    val carouselInstitutionsUseCase: GetCarouselInstitutionsUseCase
    /**
     * Its implementation searches with an empty query and a limit of 7.
     */
    val mainInstitutionsUseCase: GetMainInstitutionsUseCase
    val pagedInstitutionsUseCase: GetPagedInstitutionsUseCase
    val institutionRedirectUseCase: InstitutionRedirectUseCase
    /**
     * Its implementation calls the same repository method with the typed query and a limit of 20,
     * so a search can list more than the 7 of the main list.
     */
    val searchInstitutionsUseCase: SearchInstitutionsUseCase
}
