package br.com.daldadex.iti.mgm.session

import com.daldadex.iti.data.session.SessionUtil

/** The session's feature toggles as the member-get-member screens read them. */
class MgmSessionUtil {
    fun isFeatureEnabled(key: String): Boolean = SessionUtil.isFeatureEnabled(key)
}
