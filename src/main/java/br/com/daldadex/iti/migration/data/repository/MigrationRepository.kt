/*
 * Declares the on-demand and contract calls, kept apart from the truth-or-myth read, which
 * TruthOrMythRepository declares.
 */
package br.com.daldadex.iti.migration.data.repository

import br.com.daldadex.iti.migration.data.response.ContractResponse
import br.com.daldadex.iti.migration.data.response.OnDemandResponse
import br.com.daldadex.iti.migration.data.response.OnDemandSuccessResponse

/**
 * Suspend functions, so callers run them in a coroutine; nullable status and type go through
 * unchanged.
 */
interface MigrationRepository {
    suspend fun getOnDemand(status: String?): OnDemandResponse
    suspend fun startMigration(): OnDemandSuccessResponse
    suspend fun getContract(type: String?): ContractResponse
    suspend fun acceptContract(type: String?)
}
