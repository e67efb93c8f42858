package br.com.daldadex.iti.pixhub.data.session

/** The hub's view of the host's session, read afresh on each call. */
class SessionManager(private val provider: PixHubSessionParamsProvider) {

    fun getUserType(): String = provider.getSessionParams().sessionType

    fun isAuthenticated(): Boolean = provider.getSessionParams().isActive

    fun isAllowListEnabled(): Boolean = provider.getSessionParams().hasValue
}
