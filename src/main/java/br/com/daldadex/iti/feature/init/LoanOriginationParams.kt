/*
 * Bundles the six dependencies the loan origination feature is started with: the Application, a
 * ServiceApiBuilder, the external routes, analytics, consent and session objects. The constructor
 * stores each one privately and exposes it only through a matching getter. equals, hashCode and
 * toString give the holder value semantics over all six fields, as a data class would.
 */
package br.com.daldadex.iti.feature.init

import android.app.Application
import br.com.daldadex.iti.feature.analytics.LoanOriginationAnalytics
import br.com.daldadex.iti.feature.consent.LoanOriginationConsent
import br.com.daldadex.iti.feature.navigation.router.LoanOriginationExternalRoutes
import br.com.daldadex.iti.feature.session.LoanOriginationSession
import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder

/**
 * All six constructor parameters are private vals, so callers cannot reassign them and can read
 * them only through the getters below.
 */
class LoanOriginationParams(
    private val application: Application,
    private val apiBuilder: ServiceApiBuilder,
    private val loanOriginationExternalRoutes: LoanOriginationExternalRoutes,
    private val loanOriginationAnalytics: LoanOriginationAnalytics,
    private val loanOriginationConsent: LoanOriginationConsent,
    private val loanOriginationSession: LoanOriginationSession,
) {
    fun getApplication(): Application {
        return this.application
    }

    fun getApiBuilder(): ServiceApiBuilder {
        return this.apiBuilder
    }

    fun getExternalRoutes(): LoanOriginationExternalRoutes {
        return this.loanOriginationExternalRoutes
    }

    fun getAnalytics(): LoanOriginationAnalytics {
        return this.loanOriginationAnalytics
    }

    fun getConsent(): LoanOriginationConsent {
        return this.loanOriginationConsent
    }

    fun getSession(): LoanOriginationSession {
        return this.loanOriginationSession
    }

    /**
     * Two holders are equal when they are the same instance, or when all six fields are equal
     * under their own equals. The fields are compared in declaration order, and the first mismatch
     * returns false.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LoanOriginationParams) return false

        if (application != other.application) return false
        if (apiBuilder != other.apiBuilder) return false
        if (loanOriginationExternalRoutes != other.loanOriginationExternalRoutes) return false
        if (loanOriginationAnalytics != other.loanOriginationAnalytics) return false
        if (loanOriginationConsent != other.loanOriginationConsent) return false
        if (loanOriginationSession != other.loanOriginationSession) return false

        return true
    }

    /**
     * Folds each field's hash into the result with the multiplier 31, in the same field order
     * equals uses, so equal holders always get equal hashes. Example: if only two fields existed,
     * with hashes 1 and 2, the result would be 31 * 1 + 2 = 33.
     */
    override fun hashCode(): Int {
        var result = application.hashCode()
        result = 31 * result + apiBuilder.hashCode()
        result = 31 * result + loanOriginationExternalRoutes.hashCode()
        result = 31 * result + loanOriginationAnalytics.hashCode()
        result = 31 * result + loanOriginationConsent.hashCode()
        result = 31 * result + loanOriginationSession.hashCode()
        return result
    }

    /**
     * Builds the text from each field's own toString, so the output depends on how those six types
     * render themselves.
     */
    override fun toString(): String {
        return "LoanOriginationParams(" +
            "application=$application, " +
            "apiBuilder=$apiBuilder, " +
            "loanOriginationExternalRoutes=$loanOriginationExternalRoutes, " +
            "loanOriginationAnalytics=$loanOriginationAnalytics, " +
            "loanOriginationConsent=$loanOriginationConsent, " +
            "loanOriginationSession=$loanOriginationSession" +
            ")"
    }
}
