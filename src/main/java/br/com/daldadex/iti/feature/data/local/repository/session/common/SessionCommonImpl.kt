/*
 * Holds a session's name and context id in memory as plain mutable strings that start empty, so
 * getters return an empty string until the matching setter runs.
 */
package br.com.daldadex.iti.feature.data.local.repository.session.common

import br.com.daldadex.iti.feature.domain.repository.session.SessionCommon

class SessionCommonImpl : SessionCommon {
    private var name: String = ""
    private var contextId: String = ""

    override fun getName(): String = name

    override fun setName(name: String) {
        this.name = name
    }

    override fun getContextId(): String = contextId

    override fun setContextId(contextId: String) {
        this.contextId = contextId
    }
}
