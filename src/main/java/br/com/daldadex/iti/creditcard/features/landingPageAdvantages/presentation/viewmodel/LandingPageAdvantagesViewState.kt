/*
 * Models the landing page states as a sealed hierarchy. The base class holds the shared fields, so
 * a reader can use isPreApproved, approvedCreditLimit and name without casting. Each subclass maps
 * its own property names onto those fields. OnLoading uses -1 as its limit, an empty name and
 * false flags.
 */
package br.com.daldadex.iti.creditcard.features.landingPageAdvantages.presentation.viewmodel

sealed class LandingPageAdvantagesViewState(
    private val loadCompleted: Boolean = true,
    val qualifiedForCreditProfileFlow: Boolean = false,
    val isPreApproved: Boolean,
    val approvedCreditLimit: Number,
    val name: String = ""
) {
    companion object

    object OnLoading : LandingPageAdvantagesViewState(
        loadCompleted = false,
        isPreApproved = false,
        approvedCreditLimit = -1
    )

    /**
     * For example, PreApproved(5000, "Ana", true) exposes approvedCreditLimit 5000, name "Ana",
     * isPreApproved true and qualifiedForCreditProfileFlow true.
     */
    data class PreApproved(
        val clientApprovedLimit: Number,
        val clientName: String,
        val qualifiedForCreditProfile: Boolean
    ) :
        LandingPageAdvantagesViewState(
            loadCompleted = true,
            qualifiedForCreditProfileFlow = qualifiedForCreditProfile,
            isPreApproved = true,
            approvedCreditLimit = clientApprovedLimit,
            name = clientName
        )

    data class NotPreApproved(
        val approvedLimit: Number,
        val qualifiedForCreditProfile: Boolean,
        val cltName: String
    ) :
        LandingPageAdvantagesViewState(
            loadCompleted = true,
            qualifiedForCreditProfileFlow = qualifiedForCreditProfile,
            isPreApproved = false,
            approvedCreditLimit = approvedLimit,
            name = cltName
        )
}
