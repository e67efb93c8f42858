package br.com.daldadex.iti.feature.data.session

/** The hub's view of the app's session, read afresh on each call. */
class SessionManager(private val provider: OpenBankingHubSessionProvider) {

    fun getModality(): OpenBankingHubModality = provider.getModality()

    fun isOfflineSession(): Boolean = provider.isOfflineSession()
}
