package br.com.daldadex.iti.feature.domain.repository.session

import br.com.daldadex.iti.feature.domain.model.Deadline
import br.com.daldadex.iti.feature.domain.model.DomainData
import br.com.daldadex.iti.feature.domain.model.DraftInfoUser

/** The consent draft's user data and deadline kept for the session. */
interface SessionUserData {
    var userInfo: List<DraftInfoUser>
    var deadline: Deadline
    val isUserInfoEmpty: Boolean
    val domainData: List<DomainData>
    fun clearDraft(clearSessionAndReEnableConsents: Boolean)
    fun setInfoVisible(visible: Boolean)
}
