/*
 * Exposes draft use cases to callers by resolving a DraftUseCaseFactory through Koin and returning
 * the instances it holds. The clear, save, list and update getters reach one level deeper, into
 * the factory's draftListUseCaseFactory. The remaining getters read the factory directly.
 */
package br.com.daldadex.iti.feature.core.provider.usecase

import br.com.daldadex.iti.feature.domain.usecase.DraftUseCaseFactory
import br.com.daldadex.iti.feature.presentation.FeatureComponent
import org.koin.core.component.inject

internal class DraftUseCaseObject : FeatureComponent {
    /**
     * Koin's inject delegate is lazy, so a missing binding surfaces at the first getter call
     * rather than at construction.
     */
    private val draftUseCaseFactory : DraftUseCaseFactory by inject()

    fun getClearDraftListUseCase() = draftUseCaseFactory.draftListUseCaseFactory.clearDraftListUseCase

    fun getSaveDraftListUseCase() = draftUseCaseFactory.draftListUseCaseFactory.saveDraftListUseCase

    fun getDraftListUseCase() = draftUseCaseFactory.draftListUseCaseFactory.draftListUseCase

    fun getUpdateDraftListUseCase() = draftUseCaseFactory.draftListUseCaseFactory.updateDraftListUseCase

    fun getListConsentDraftUseCase() = draftUseCaseFactory.listConsentDraftUseCase

    fun getSendConsentDraftUseCase() = draftUseCaseFactory.sendConsentDraftUseCase

    fun getDraftInfoUseCase() = draftUseCaseFactory.draftInfoUseCase

    fun getResumeDraftUseCase() = draftUseCaseFactory.resumeDraftUseCase
}
