/*
 * Implements InstitutionUseCaseFactory by storing the institution use cases passed to its
 * constructor and exposing them as interface properties. Besides five direct use cases, it holds a
 * LocalInstitutionUseCaseFactory, which groups the local institution use cases one level down.
 * InstitutionUseCaseObject reaches those through localInstitutionFactory.
 */
package br.com.daldadex.iti.feature.core.provider.usecase

import br.com.daldadex.iti.feature.domain.usecase.InstitutionUseCaseFactory
import br.com.daldadex.iti.feature.domain.usecase.LocalInstitutionUseCaseFactory
import br.com.daldadex.iti.feature.domain.usecase.getcarouselinstitutions.GetCarouselInstitutionsUseCase
import br.com.daldadex.iti.feature.domain.usecase.getmaininstitutions.GetMainInstitutionsUseCase
import br.com.daldadex.iti.feature.domain.usecase.getpagedinstitutions.GetPagedInstitutionsUseCase
import br.com.daldadex.iti.feature.domain.usecase.institutionredirect.InstitutionRedirectUseCase
import br.com.daldadex.iti.feature.domain.usecase.searchinstitutions.SearchInstitutionsUseCase

/**
 * Holds no logic: each property returns the constructor argument of the same name. Because every
 * property is a val, each stays fixed for the object's lifetime.
 */
internal class InstitutionUseCaseFactoryImpl(
    override val localInstitutionFactory: LocalInstitutionUseCaseFactory,
    override val carouselInstitutionsUseCase: GetCarouselInstitutionsUseCase,
    override val mainInstitutionsUseCase: GetMainInstitutionsUseCase,
    override val pagedInstitutionsUseCase: GetPagedInstitutionsUseCase,
    override val institutionRedirectUseCase: InstitutionRedirectUseCase,
    override val searchInstitutionsUseCase: SearchInstitutionsUseCase,
) : InstitutionUseCaseFactory
