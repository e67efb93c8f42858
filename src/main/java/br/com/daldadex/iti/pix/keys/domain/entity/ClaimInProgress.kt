/*
 * The two subclasses share the wait time, reason and resolution end kept here. Only Ownership adds
 * a period and a reason check. PixKeyMapper chooses the subclass from the claim's operation.
 */
package br.com.daldadex.iti.pix.keys.domain.entity

/** A portability or ownership claim on the key that is still running. */
sealed class ClaimInProgress(
    val waitTime: Long?,
    val reason: String?,
    private val resolutionPeriodEnd: DateInfo?
) : ClaimInfo() {

    /**
     * The end date is private, so callers read it through this method.
     */
    fun resolutionPeriodEnd(): DateInfo? = resolutionPeriodEnd

    class Ownership(
        val period: OwnershipPeriod,
        waitTime: Long? = null,
        reason: String? = null,
        resolutionPeriodEnd: DateInfo? = null
    ) : ClaimInProgress(waitTime, reason, resolutionPeriodEnd) {
        /**
         * Compares the raw reason with the enum's name, case-sensitively; a null reason gives
         * false.
         */
        fun hasReason(expected: OwnershipReason): Boolean = reason == expected.name
    }

    class Portability(
        waitTime: Long? = null,
        reason: String? = null,
        resolutionPeriodEnd: DateInfo? = null
    ) : ClaimInProgress(waitTime, reason, resolutionPeriodEnd)
}
