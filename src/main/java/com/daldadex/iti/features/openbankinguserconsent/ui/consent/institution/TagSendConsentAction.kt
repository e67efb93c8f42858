/*
 * Adapts the fragment's trackContinueAction into a function value that takes no arguments.
 */
package com.daldadex.iti.features.openbankinguserconsent.ui.consent.institution

internal class TagSendConsentAction(private val fragment: FinancialInstitutionFragment) : (() -> Unit) {
    override fun invoke() {
        fragment.trackContinueAction()
    }
}
