/*
 * Observer for institution results that forwards each state to the fragment's handleListState
 * rather than renderState. It receives the same type of result as the list observer.
 */
package com.daldadex.iti.features.openbankinguserconsent.ui.consent.institution

import br.com.daldadex.iti.feature.data.remote.model.result.ResultState
import br.com.daldadex.iti.feature.domain.model.Institution

internal class InstitutionSearchObserver(private val fragment: FinancialInstitutionFragment) :
    ((ResultState<List<Institution>>) -> Unit) {
    override fun invoke(p1: ResultState<List<Institution>>) {
        fragment.handleListState(p1)
    }
}
