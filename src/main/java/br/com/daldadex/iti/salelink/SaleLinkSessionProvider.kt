package br.com.daldadex.iti.salelink

/**
 * Provides access to the current sale link session ID.
 */
interface SaleLinkSessionProvider {

    /**
     * Gets the current sale link session ID.
     *
     * @return the session ID string
     */
    val sessionId: String
}
