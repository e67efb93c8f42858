/*
 * Answers the flag that GetHomeInformationUseCaseImpl stores after a successful home fetch.
 */
package br.com.daldadex.iti.feature.domain.usecase.getenablev2

import br.com.daldadex.iti.feature.domain.repository.homeuserinfo.UserConsentHomeRepository

class GetEnableV2UseCaseImpl(
    private val repository: UserConsentHomeRepository
) : GetEnableV2UseCase {
    override fun execute(): Boolean = repository.isHomeEnabled()
}
