/*
 * Observer that forwards each result state for the institution list, unchanged, to the fragment's
 * renderState.
 */
package com.daldadex.iti.features.openbankinguserconsent.ui.consent.institution

import br.com.daldadex.iti.feature.data.remote.model.result.ResultState
import br.com.daldadex.iti.feature.domain.model.Institution

internal class InstitutionListObserver(private val fragment: FinancialInstitutionFragment) :
    ((ResultState<List<Institution>>) -> Unit) {
    override fun invoke(p1: ResultState<List<Institution>>) {
        fragment.renderState(p1)
    }
}
