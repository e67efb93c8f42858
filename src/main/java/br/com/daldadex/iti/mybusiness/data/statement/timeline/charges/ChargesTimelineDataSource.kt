/*
 * Contract for fetching one page of charges by start key; the result may be null.
 */
package br.com.daldadex.iti.mybusiness.data.statement.timeline.charges

import br.com.daldadex.iti.mybusiness.data.statement.timeline.responses.ChargesTimelineResponse

interface ChargesTimelineDataSource {
    suspend fun loadCharges(startKey: Long?): ChargesTimelineResponse?
}
