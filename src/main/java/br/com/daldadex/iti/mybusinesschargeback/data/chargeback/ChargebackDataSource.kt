/*
 * Declares a suspend call that fetches one chargeback timeline page from a start key and an
 * optional filter, returning the raw Retrofit response.
 */
package br.com.daldadex.iti.mybusinesschargeback.data.chargeback

import br.com.daldadex.iti.mybusinesschargeback.data.chargeback.remote.responses.ChargebackTimelineResponse
import retrofit2.Response

interface ChargebackDataSource {
    suspend fun getTimeline(startKey: Long?, filter: String?): Response<ChargebackTimelineResponse>
}
