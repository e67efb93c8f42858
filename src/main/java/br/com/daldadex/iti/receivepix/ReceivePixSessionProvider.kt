package br.com.daldadex.iti.receivepix

// Fornece o ID de sessão incluído no State dos eventos de analytics.
interface ReceivePixSessionProvider {
    /**
     * Read again for every State and Action built, and never cached here.
     */
    fun getSessionId(): String
}
