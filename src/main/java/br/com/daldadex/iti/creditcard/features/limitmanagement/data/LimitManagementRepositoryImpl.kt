/*
 * Passes each limit management call straight to the remote source, with no caching, mapping or
 * error handling, so failures reach the use cases unchanged.
 */
package br.com.daldadex.iti.creditcard.features.limitmanagement.data

import br.com.daldadex.iti.creditcard.features.limitmanagement.domain.repository.LimitManagementRepository

class LimitManagementRepositoryImpl(
    private val remote: LimitManagementRemoteSource
) : LimitManagementRepository {
    override suspend fun updateLimit(limit: Double) = remote.updateLimit(limit)
    override suspend fun isInAnalysisPeriod(): Boolean = remote.isInAnalysisPeriod()
    override suspend fun sendIncreaseLimitReason(reason: String, desiredLimit: String) =
        remote.sendIncreaseLimitReason(reason, desiredLimit)
}
