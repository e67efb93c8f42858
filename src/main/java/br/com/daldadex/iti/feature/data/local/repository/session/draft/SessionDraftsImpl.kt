/*
 * Keeps the current session's draft ids and draft items in memory. updateDraft finds a draft by
 * id, then changes that stored DraftItemModel object in place. removeDrafts and clearDrafts swap
 * in a new list instead.
 */
package br.com.daldadex.iti.feature.data.local.repository.session.draft

import br.com.daldadex.iti.feature.domain.model.ConsentDraftStatus
import br.com.daldadex.iti.feature.domain.model.DraftItemModel
import br.com.daldadex.iti.feature.domain.repository.session.SessionDrafts

class SessionDraftsImpl : SessionDrafts {

    /**
     * Kept separately from drafts, so removeDrafts and clearDrafts leave it untouched.
     */
    private var draftIds: List<String> = emptyList()

    private var drafts: List<DraftItemModel> = emptyList()

    override fun setDraftIds(ids: List<String>) {
        this.draftIds = ids
    }

    override fun getDraftIds(): List<String> = draftIds

    override fun setDrafts(list: List<DraftItemModel>) {
        this.drafts = list
    }

    override fun getDrafts(): List<DraftItemModel> = drafts

    /**
     * An unknown draftId is ignored silently.
     */
    override fun updateDraft(draftId: String, consentId: String?, status: ConsentDraftStatus) {
        findDraft(draftId)?.let {
            updateStatus(it, status)
            updateConsentId(it, consentId)
        }
    }

    /**
     * With duplicate ids, only the first match is returned and updated.
     */
    fun findDraft(draftId: String): DraftItemModel? = drafts.firstOrNull { it.draftId == draftId }

    fun updateStatus(draft: DraftItemModel, status: ConsentDraftStatus) {
        draft.status = status
    }

    fun updateConsentId(draft: DraftItemModel, consentId: String?) {
        // A null consentId keeps the existing value, so updateDraft can change status alone.
        consentId?.let { draft.consentId = it }
    }

    override fun removeDrafts(ids: List<String>) {
        drafts = drafts.filterNot { it.draftId in ids }
    }

    override fun clearDrafts() {
        drafts = ArrayList()
    }
}
