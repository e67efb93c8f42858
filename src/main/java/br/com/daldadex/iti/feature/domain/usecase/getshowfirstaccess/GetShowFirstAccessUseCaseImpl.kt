package br.com.daldadex.iti.feature.domain.usecase.getshowfirstaccess

import br.com.daldadex.iti.feature.domain.repository.management.ManagementConsentRepository

/**
 * First access fetching use case implementation
 * @see GetShowFirstAccessUseCase
 */
class GetShowFirstAccessUseCaseImpl(
    private val repository: ManagementConsentRepository
) : GetShowFirstAccessUseCase
