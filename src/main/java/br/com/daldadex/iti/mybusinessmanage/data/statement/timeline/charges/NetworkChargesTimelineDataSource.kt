/*
 * Fetches one charges timeline page from MyBusinessApi through makeSafeRequest, passing the start
 * key as the start_key entry; a null key is sent as the text null.
 */
package br.com.daldadex.iti.mybusinessmanage.data.statement.timeline.charges

import br.com.daldadex.iti.mybusinessmanage.data.remote.MyBusinessApi
import br.com.daldadex.iti.mybusinessmanage.data.remote.utils.makeSafeRequest
import br.com.daldadex.iti.mybusinessmanage.data.statement.timeline.responses.ChargesTimelineResponse

class NetworkChargesTimelineDataSource(
    private val api: MyBusinessApi
) : ChargesTimelineDataSource {

    override suspend fun fetchChargesTimeline(startKey: Long?): ChargesTimelineResponse? {
        return makeSafeRequest { api.fetchCharges(mapOf("start_key" to startKey.toString())) }
    }
}
