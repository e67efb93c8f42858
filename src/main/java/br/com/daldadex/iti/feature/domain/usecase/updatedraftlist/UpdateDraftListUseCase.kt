/*
 * Declares the contract for setting a draft's status, with an optional list id.
 */
package br.com.daldadex.iti.feature.domain.usecase.updatedraftlist

import br.com.daldadex.iti.feature.domain.model.ConsentDraftStatus

interface UpdateDraftListUseCase {
    fun updateDraft(draftId: String, listId: String?, status: ConsentDraftStatus)
}
