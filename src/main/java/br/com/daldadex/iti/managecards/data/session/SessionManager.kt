package br.com.daldadex.iti.managecards.data.session

/** The signed-in user as the app hands it to the feature. */
interface SessionManager {
    fun getUserName(): String
}
