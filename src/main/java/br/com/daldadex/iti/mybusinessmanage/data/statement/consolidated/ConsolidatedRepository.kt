/*
 * Hands the data source's suspend fetch to makeFlowResult to get a Flow of Result;
 * GetConsolidatedUseCase maps its Success into ConsolidatedStatementVO.
 */
package br.com.daldadex.iti.mybusinessmanage.data.statement.consolidated

import br.com.daldadex.iti.mybusinessmanage.data.remote.utils.makeFlowResult
import br.com.daldadex.iti.mybusinessmanage.data.statement.consolidated.responses.ConsolidatedResponse
import br.com.daldadex.iti.mybusinessmanage.result.Result
import kotlinx.coroutines.flow.Flow

interface ConsolidatedRepository {
    fun getConsolidated(): Flow<Result<ConsolidatedResponse>>
}

class ConsolidatedRepositoryImpl(private val dataSource: ConsolidatedDataSource) : ConsolidatedRepository {
    /**
     * No mapping here; Loading, Success and Error pass on as makeFlowResult builds them.
     */
    override fun getConsolidated() = makeFlowResult { dataSource.fetchConsolidated() }
}
