/*
 * Implements both repository interfaces by passing each call to MigrationApi with the same
 * arguments. It adds no caching, mapping or error handling, so network and HTTP exceptions reach
 * the caller.
 */
package br.com.daldadex.iti.migration.data.repository

import br.com.daldadex.iti.migration.data.remote.MigrationApi

/** The migration's answers, straight from its service. */
class MigrationRepositoryImpl(private val api: MigrationApi) : MigrationRepository, TruthOrMythRepository {
    override suspend fun getOnDemand(status: String?) = api.getOnDemand(status)
    override suspend fun startMigration() = api.startMigration()
    override suspend fun getContract(type: String?) = api.getContract(type)
    override suspend fun acceptContract(type: String?) = api.acceptContract(type)
    /**
     * The read declared by TruthOrMythRepository.
     */
    override suspend fun getTruthOrMythResponse() = api.getTruthOrMyth()
}
