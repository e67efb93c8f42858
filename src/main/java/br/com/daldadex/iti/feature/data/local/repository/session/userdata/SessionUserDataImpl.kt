/*
 * Keeps the consent draft in memory as one ConsentDraftInfo; userInfo and deadline read from it
 * and replace it through copy. isUserInfoEmpty and domainData are worked out from userInfo on each
 * read. clearDraft resets the draft, empties the drafts and draft ids held by SessionDrafts, and
 * can re-enable SessionManagement.
 */
package br.com.daldadex.iti.feature.data.local.repository.session.userdata

import br.com.daldadex.iti.feature.domain.mapper.toDomainData
import br.com.daldadex.iti.feature.domain.model.ConsentDraftInfo
import br.com.daldadex.iti.feature.domain.model.Deadline
import br.com.daldadex.iti.feature.domain.model.DomainData
import br.com.daldadex.iti.feature.domain.model.DraftInfoUser
import br.com.daldadex.iti.feature.domain.repository.session.SessionDrafts
import br.com.daldadex.iti.feature.domain.repository.session.SessionManagement
import br.com.daldadex.iti.feature.domain.repository.session.SessionUserData

class SessionUserDataImpl internal constructor(
    private val drafts: SessionDrafts,
    private val management: SessionManagement,
) : SessionUserData {

    /**
     * Starts with no users and the default deadline, the same state that clearDraft restores.
     */
    private var draftInfo: ConsentDraftInfo = ConsentDraftInfo(
        userInfo = emptyList(),
        deadline = getDefaultDeadline()
    )

    override var userInfo: List<DraftInfoUser>
        get() { return draftInfo.userInfo }
        set(value) { draftInfo=draftInfo.copy(userInfo = value)
        }

    override var deadline: Deadline
        get() = draftInfo.deadline
        set(value) { draftInfo = draftInfo.copy(deadline = value) }

    private var isInfoVisible = false

    override fun setInfoVisible(visible: Boolean) {
        isInfoVisible = visible
    }

    override val isUserInfoEmpty: Boolean
        get() = userInfo.isEmpty()

    override val domainData: List<DomainData> get() = userInfo.toDomainData()

    override fun clearDraft(clearSessionAndReEnableConsents: Boolean) {
        draftInfo = ConsentDraftInfo(
            userInfo = emptyList(),
            deadline = getDefaultDeadline()
        )
        drafts.setDrafts(emptyList())
        drafts.setDraftIds(emptyList())
        // A false argument leaves the management flag as it was.
        if(clearSessionAndReEnableConsents) management.enabled = true
    }


}
