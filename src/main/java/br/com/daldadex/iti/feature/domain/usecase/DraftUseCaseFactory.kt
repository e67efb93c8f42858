/*
 * Declares the draft use cases as read-only properties only; the implementor decides how each
 * instance is built.
 */
package br.com.daldadex.iti.feature.domain.usecase

import br.com.daldadex.iti.feature.domain.usecase.getdraftinfo.GetDraftInfoUseCase
import br.com.daldadex.iti.feature.domain.usecase.listconsentdraft.ListConsentDraftUseCase
import br.com.daldadex.iti.feature.domain.usecase.resumedraft.ResumeDraftUseCase
import br.com.daldadex.iti.feature.domain.usecase.sendconsentdraft.SendConsentDraftUseCase

/** Supplies the consent draft use cases; the draft list ones come through [draftListUseCaseFactory]. */
internal interface DraftUseCaseFactory {
    val draftListUseCaseFactory: DraftListUseCaseFactory
    val draftInfoUseCase: GetDraftInfoUseCase
    val listConsentDraftUseCase: ListConsentDraftUseCase
    val resumeDraftUseCase: ResumeDraftUseCase
    /**
     * Its implementation, SendConsentDraftUseCaseImpl, also takes a SaveDraftListUseCase, the same
     * type DraftListUseCaseFactory exposes.
     */
    val sendConsentDraftUseCase: SendConsentDraftUseCase
}
