/*
 * Declares the repository contract that exposes chargeback timeline items for a filter as a Paging
 * 3 flow of PagingData.
 */
package br.com.daldadex.iti.mybusinesschargeback.data.chargeback

import androidx.paging.PagingData
import br.com.daldadex.iti.mybusinesschargeback.data.model.TimelineItemVO
import kotlinx.coroutines.flow.Flow

interface ChargebackRepository {
    suspend fun getChargebackPages(filter: String?): Flow<PagingData<TimelineItemVO>>
}
