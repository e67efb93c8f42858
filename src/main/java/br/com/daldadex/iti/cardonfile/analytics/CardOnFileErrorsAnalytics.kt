/*
 * Declares one report call per error screen of the card registration flow. Every call takes an
 * isDebug flag except the last two, the Iti registration and the registered card count reports,
 * which take none.
 */
package br.com.daldadex.iti.cardonfile.analytics

/** The register card flow's error screens, reported to analytics. */
interface CardOnFileErrorsAnalytics {
    /**
     * isDebug lets an implementation mark a report as debug; CardOnFileBaseTracker.buildState, for
     * example, appends a Debug step to the funnel when it is true.
     */
    fun reportPasswordBlock(isDebug: Boolean)
    fun reportSystemError(isDebug: Boolean)
    fun reportRegistrationFailure(isDebug: Boolean)
    fun reportOwnershipError(isDebug: Boolean)
    fun reportInternationalCardRegisterAnother(isDebug: Boolean)
    fun reportInternationalCardRetype(isDebug: Boolean)
    fun reportCardInfoScoreError(isDebug: Boolean)
    fun reportInternationalCardError(isDebug: Boolean)
    fun reportCardAlreadyRegisteredOtherIti(isDebug: Boolean)
    fun reportCardAlreadyRegisteredOwnIti(isDebug: Boolean)
    fun reportLimitError(isDebug: Boolean)
    fun reportBlockedCardError(isDebug: Boolean)
    fun reportAuthorizationError(isDebug: Boolean)
    fun reportDailyLimitError(isDebug: Boolean)
    fun reportLoadInfoError(isDebug: Boolean)
    fun reportCardInfoRetype(isDebug: Boolean)
    fun reportCardInfoRegisterAnother(isDebug: Boolean)
    fun reportCardInfoError(isDebug: Boolean)
    fun reportFirstPasswordError(isDebug: Boolean)
    fun reportSecondPasswordError(isDebug: Boolean)
    fun reportEtrg50113Error(isDebug: Boolean)
    fun reportCardRegistrationItiError()
    fun reportRegisteredCardCountError()
}
