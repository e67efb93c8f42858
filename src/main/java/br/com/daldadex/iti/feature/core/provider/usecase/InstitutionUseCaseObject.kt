/*
 * Provides institution use cases through one object that resolves InstitutionUseCaseFactory from
 * Koin on first use. The first five getters return properties of that factory directly. The rest
 * pass through its nested localInstitutionFactory, so their results depend on how that inner
 * factory was built.
 */
package br.com.daldadex.iti.feature.core.provider.usecase

import br.com.daldadex.iti.feature.domain.usecase.InstitutionUseCaseFactory
import br.com.daldadex.iti.feature.presentation.FeatureComponent
import org.koin.core.component.inject

internal class InstitutionUseCaseObject : FeatureComponent {

    /**
     * Lazy inject means resolution happens on the first getter call, and the same factory
     * reference then serves all later calls.
     */
    private val institutionUseCaseFactory : InstitutionUseCaseFactory by inject()

    fun getGetCarouselInstitutionsUseCase() = institutionUseCaseFactory.carouselInstitutionsUseCase

    fun getGetMainInstitutionsUseCase() = institutionUseCaseFactory.mainInstitutionsUseCase

    fun getGetPagedInstitutionsUseCase() = institutionUseCaseFactory.pagedInstitutionsUseCase

    fun getInstitutionRedirectUseCase() = institutionUseCaseFactory.institutionRedirectUseCase

    fun getSearchInstitutionsUseCase() = institutionUseCaseFactory.searchInstitutionsUseCase

    // Local Institution Use Cases:
    fun getClearInstitutionsUseCase() = institutionUseCaseFactory.localInstitutionFactory.clearInstitutionsUseCase

    /**
     * Like the other local getters, this dereferences localInstitutionFactory on each call instead
     * of caching the use case.
     */
    fun getDeleteSelectedInstitutionUseCase() = institutionUseCaseFactory.localInstitutionFactory.deleteSelectedInstitutionUseCase

    fun getGetInstitutionThumbUseCase() = institutionUseCaseFactory.localInstitutionFactory.institutionThumbUseCase

    fun getGetSelectedInstitutionsUseCase() = institutionUseCaseFactory.localInstitutionFactory.selectedInstitutionsUseCase

    fun getSaveSelectedInstitutionUseCase() = institutionUseCaseFactory.localInstitutionFactory.saveSelectedInstitutionUseCase
}
