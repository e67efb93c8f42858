package br.com.daldadex.iti.feature.data.session

/** Given by the app: reads its session each time it is asked. */
interface OpenBankingHubSessionProvider {
    fun getModality(): OpenBankingHubModality
    fun isOfflineSession(): Boolean
}
