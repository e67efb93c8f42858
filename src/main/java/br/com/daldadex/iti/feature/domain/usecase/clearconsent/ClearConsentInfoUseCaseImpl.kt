package br.com.daldadex.iti.feature.domain.usecase.clearconsent

import br.com.daldadex.iti.feature.domain.repository.consent.ConsentInfoRepository

/** Drops the user data chosen for the consent and sets whether the data step shows. */
class ClearConsentInfoUseCaseImpl(
    private val repository: ConsentInfoRepository
) : ClearConsentInfoUseCase {
    override fun execute(isInfoVisible: Boolean) {
        repository.saveDraftInfoUsers(emptyList())
        repository.setInfoVisible(isInfoVisible)
    }
}
