/*
 * Observer that passes each list of selected-item components straight to the fragment's
 * updateSelectedItems, unchanged.
 */
package com.daldadex.iti.features.openbankinguserconsent.ui.consent.institution

import com.daldadex.iti.features.openbankinguserconsent.ui.components.selecteditems.SelectedItemComponent

internal class SelectedInstitutionObserver(private val fragment: FinancialInstitutionFragment) :
    ((List<SelectedItemComponent>) -> Unit) {
    override fun invoke(p1: List<SelectedItemComponent>) {
        fragment.updateSelectedItems(p1)
    }
}
