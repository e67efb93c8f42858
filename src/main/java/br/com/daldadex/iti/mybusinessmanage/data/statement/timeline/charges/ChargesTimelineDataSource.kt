/*
 * Declares how one page of the charges timeline is fetched, keyed by an optional start key.
 */
package br.com.daldadex.iti.mybusinessmanage.data.statement.timeline.charges

import br.com.daldadex.iti.mybusinessmanage.data.statement.timeline.responses.ChargesTimelineResponse

interface ChargesTimelineDataSource {
    suspend fun fetchChargesTimeline(startKey: Long?): ChargesTimelineResponse?
}
