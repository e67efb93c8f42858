/*
 * Declares the migration's Retrofit calls as suspend functions: reading the on-demand screen by
 * status, starting the migration, reading and accepting a contract by type, and reading the
 * truth-or-myth quiz.
 */
package br.com.daldadex.iti.migration.data.remote

import br.com.daldadex.iti.migration.data.response.ContractResponse
import br.com.daldadex.iti.migration.data.response.OnDemandResponse
import br.com.daldadex.iti.migration.data.response.OnDemandSuccessResponse
import br.com.daldadex.iti.migration.data.response.TruthOrMythResponse
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The migration's service (its paths are not in the tree: plain ones written).
 */
interface MigrationApi {

    /**
     * Retrofit leaves a null status out of the query string.
     */
    @GET("migration/ondemand")
    suspend fun getOnDemand(@Query("status") status: String?): OnDemandResponse

    @POST("migration/ondemand/start")
    suspend fun startMigration(): OnDemandSuccessResponse

    @GET("migration/contract")
    suspend fun getContract(@Query("type") type: String?): ContractResponse

    /**
     * Returns Unit, so only success matters; a non-2xx answer throws Retrofit's HttpException.
     */
    @POST("migration/contract/accept")
    suspend fun acceptContract(@Query("type") type: String?)

    @GET("migration/truth-or-myth")
    suspend fun getTruthOrMyth(): TruthOrMythResponse
}
