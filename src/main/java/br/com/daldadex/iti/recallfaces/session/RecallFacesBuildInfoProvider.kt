package br.com.daldadex.iti.recallfaces.session

/** The app's build, handed in with RecallFacesParams; a debuggable build talks to HOMOLOG. */
interface RecallFacesBuildInfoProvider {
    fun getVersionName(): String
    fun isDebuggable(): Boolean
}
