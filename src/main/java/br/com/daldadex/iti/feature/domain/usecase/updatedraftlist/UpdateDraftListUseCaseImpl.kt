/*
 * Hands each draft status update straight to the draft repository, with no checks of its own.
 */
package br.com.daldadex.iti.feature.domain.usecase.updatedraftlist

import br.com.daldadex.iti.feature.domain.model.ConsentDraftStatus
import br.com.daldadex.iti.feature.domain.repository.consent.ConsentDraftRepository

class UpdateDraftListUseCaseImpl(
    private val repository: ConsentDraftRepository
) : UpdateDraftListUseCase {
    override fun updateDraft(draftId: String, listId: String?, status: ConsentDraftStatus) {
        // The list id is passed on as the repository's consent id, and a null value goes through
        // unchanged.
        repository.updateDraftStatus(draftId = draftId, consentId = listId, status = status)
    }
}
