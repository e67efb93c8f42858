/*
 * Hands the clearing to ConsentDraftRepository.clearDraft, with no logic of its own.
 */
package br.com.daldadex.iti.feature.domain.usecase.cleardraftlist

import br.com.daldadex.iti.feature.domain.repository.consent.ConsentDraftRepository

class ClearDraftListUseCaseImpl(
    private val repository: ConsentDraftRepository
) : ClearDraftListUseCase {
    override fun execute() = repository.clearDraft()
}
