/*
 * Declares the session store of consent drafts. Its ids and items can be set, read, updated one at
 * a time, removed by id or cleared.
 */
package br.com.daldadex.iti.feature.domain.repository.session

import br.com.daldadex.iti.feature.domain.model.ConsentDraftStatus
import br.com.daldadex.iti.feature.domain.model.DraftItemModel

/** The consent drafts of the session: their ids and items. */
interface SessionDrafts {
    fun setDraftIds(ids: List<String>)
    fun getDraftIds(): List<String>
    fun setDrafts(list: List<DraftItemModel>)
    fun getDrafts(): List<DraftItemModel>
    /**
     * Takes a nullable consent id together with the draft's new status.
     */
    fun updateDraft(draftId: String, consentId: String?, status: ConsentDraftStatus)
    fun removeDrafts(ids: List<String>)
    fun clearDrafts()
}
