/*
 * Repository over the consolidated statement: makeRequestFlow wraps the data source's nullable
 * suspend fetch into the Flow of Result that callers collect.
 */
package br.com.daldadex.iti.mybusiness.data.statement.consolidated

import br.com.daldadex.iti.mybusiness.data.remote.utils.makeRequestFlow
import br.com.daldadex.iti.mybusiness.data.statement.consolidated.responses.ConsolidatedResponse
import br.com.daldadex.iti.mybusiness.result.Result
import kotlinx.coroutines.flow.Flow

interface ConsolidatedRepository {
    fun getConsolidated(): Flow<Result<ConsolidatedResponse>>
}

class ConsolidatedRepositoryImpl(private val dataSource: ConsolidatedDataSource) : ConsolidatedRepository {
    override fun getConsolidated() = makeRequestFlow { dataSource.fetchConsolidated() }
}
