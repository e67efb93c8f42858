/*
 * Holds a ManagementConsentRepository and implements an interface with no members.
 */
package br.com.daldadex.iti.feature.domain.usecase.saveshowfirstaccess

import br.com.daldadex.iti.feature.domain.repository.management.ManagementConsentRepository

class SaveShowFirstAccessUseCaseImpl(
    private val repository: ManagementConsentRepository
) : SaveShowFirstAccessUseCase
