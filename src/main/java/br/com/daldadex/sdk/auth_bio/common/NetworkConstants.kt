/*
 * Public compile-time strings in two groups: names keyed by environment, then names of individual
 * operations. Each value is inlined wherever it is used.
 */
package br.com.daldadex.sdk.auth_bio.common

object NetworkConstants {
    /**
     * Prod and homolog hold the same value, so that value alone cannot tell them apart.
     */
    const val BFF_PROD = "biofaccr"
    const val BFF_HOMOLOG = "biofaccr"
    const val BFF_HOMOLOG_OPEN = "biofac"
    const val BFF_VIRTUALIZADO = "biometry"
    const val BFF_BIOMETRY: String = ""

    const val SESSION = "session"
    const val AUTHENTICATION = "authentication"

    const val AUTHENTICATION_V2 = "authentication-v2"
    const val REGISTER: String = "register"
    const val ASSESSMENTS_V2 = "assessments-v2"
    const val LOGGER: String = "insights"
    const val PARAMETERS_V2: String = "parameters-v2"
    const val STATUS : String = "permission"
    const val STATUS_V4 : String = "status-v4"
    const val TOGGLES : String = "feature-toggles"
    const val USE_FACETEC = "use-facetec"
}
