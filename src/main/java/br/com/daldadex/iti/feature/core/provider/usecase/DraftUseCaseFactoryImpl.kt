/*
 * Holds the draft use cases and the draft list factory it is built with and exposes them through
 * DraftUseCaseFactory. It creates nothing and adds no logic.
 */
package br.com.daldadex.iti.feature.core.provider.usecase

import br.com.daldadex.iti.feature.domain.usecase.DraftListUseCaseFactory
import br.com.daldadex.iti.feature.domain.usecase.DraftUseCaseFactory
import br.com.daldadex.iti.feature.domain.usecase.getdraftinfo.GetDraftInfoUseCase
import br.com.daldadex.iti.feature.domain.usecase.listconsentdraft.ListConsentDraftUseCase
import br.com.daldadex.iti.feature.domain.usecase.resumedraft.ResumeDraftUseCase
import br.com.daldadex.iti.feature.domain.usecase.sendconsentdraft.SendConsentDraftUseCase

/** Hands out the draft use cases and the draft list factory given to its constructor. */
internal class DraftUseCaseFactoryImpl(
    override val draftListUseCaseFactory: DraftListUseCaseFactory,
    getDraftInfoUseCase: GetDraftInfoUseCase,
    override val listConsentDraftUseCase: ListConsentDraftUseCase,
    override val resumeDraftUseCase: ResumeDraftUseCase,
    override val sendConsentDraftUseCase: SendConsentDraftUseCase
) : DraftUseCaseFactory {
    /**
     * GetDraftInfoUseCase arrives as a plain parameter and is exposed here because the factory's
     * property is named draftInfoUseCase.
     */
    override val draftInfoUseCase: GetDraftInfoUseCase = getDraftInfoUseCase
}
