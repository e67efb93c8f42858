package br.com.daldadex.iti.feature.domain.repository.session

/** Session data shared by the consent screens: the name of the current context. */
interface SessionCommon {
    fun getName(): String
    fun setName(name: String)
    fun getContextId(): String
    fun setContextId(contextId: String)
}
