/*
 * Declares draft handling for consent: one suspend call saves a batch of request params under a
 * consent id, and another fetches draft items. Synchronous members read, replace, prune and clear
 * a held item list and read draft info.
 */
package br.com.daldadex.iti.feature.domain.repository.consent

import br.com.daldadex.iti.feature.data.remote.model.result.ResultState
import br.com.daldadex.iti.feature.data.remote.request.PostConsentDraftRequestParams
import br.com.daldadex.iti.feature.data.remote.response.SaveDraftResponse
import br.com.daldadex.iti.feature.domain.model.ConsentDraftInfo
import br.com.daldadex.iti.feature.domain.model.ConsentDraftStatus
import br.com.daldadex.iti.feature.domain.model.DraftItemModel

interface ConsentDraftRepository {
    suspend fun saveConsentDraft(
        requestParams: List<PostConsentDraftRequestParams>,
        consentId: String
    ): ResultState<SaveDraftResponse>

    suspend fun fetchDraftItems(): ResultState<List<DraftItemModel>>
    fun getDraftItems(): List<DraftItemModel>
    fun setDraftItems(items: List<DraftItemModel>)
    /**
     * Takes ids as a list, so several items can be removed in one call.
     */
    fun removeDraftItems(itemIds: List<String>)
    fun getDraftInfo(): ConsentDraftInfo
    fun clearDraft()
    /**
     * Takes a nullable consentId, so a status can be set for a draft that has no consent id.
     */
    fun updateDraftStatus(draftId: String, consentId: String?, status: ConsentDraftStatus)
}
