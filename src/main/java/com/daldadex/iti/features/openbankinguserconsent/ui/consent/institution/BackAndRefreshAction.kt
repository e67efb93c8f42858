/*
 * Wraps the held fragment's backAndRefresh call as a function value that takes no arguments.
 */
package com.daldadex.iti.features.openbankinguserconsent.ui.consent.institution

internal class BackAndRefreshAction(private val fragment: FinancialInstitutionFragment) : (() -> Unit) {
    override fun invoke() {
        fragment.backAndRefresh()
    }
}
