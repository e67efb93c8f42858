/*
 * Adapts the fragment's invokeAction into a function that takes an action and forwards it
 * unchanged.
 */
package com.daldadex.iti.features.openbankinguserconsent.ui.consent.institution

internal class InstitutionInsertedObserver(private val fragment: FinancialInstitutionFragment) :
    ((() -> Unit) -> Unit) {
    override fun invoke(p1: () -> Unit) {
        fragment.invokeAction(p1)
    }
}
