/*
 * Collects a flow of paged institution data, handing each emitted page to the fragment's paging
 * adapter.
 */
package com.daldadex.iti.features.openbankinguserconsent.ui.consent.institution

import androidx.paging.PagingData
import br.com.daldadex.iti.feature.domain.model.Institution
import kotlinx.coroutines.flow.FlowCollector

internal class CollectInstitutionsPerPage(private val fragment: FinancialInstitutionFragment) :
    FlowCollector<PagingData<Institution>> {
    override suspend fun emit(value: PagingData<Institution>) {
        // Passing the fragment's view lifecycle ties this submission to the view's lifecycle
        // rather than to the fragment's own, so the adapter follows the view as it is created and
        // destroyed.
        fragment.pagingAdapter.submitData(
            lifecycle = fragment.viewLifecycleOwner.lifecycle,
            pagingData = value,
        )
    }
}
