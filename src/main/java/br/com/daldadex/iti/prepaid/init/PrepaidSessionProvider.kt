package br.com.daldadex.iti.prepaid.init

/** The logged-in session the app hands to the prepaid feature. */
interface PrepaidSessionProvider {
    fun getUserKey(): String
}
