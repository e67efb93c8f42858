/*
 * Adapts the remote source contract to two APIs. The limit update goes through the first, and the
 * analysis period and increase reason go through the second, each wrapped in its request body.
 */
package br.com.daldadex.iti.creditcard.features.limitmanagement.remote

import br.com.daldadex.iti.creditcard.features.limitmanagement.data.LimitManagementRemoteSource
import br.com.daldadex.iti.creditcard.features.limitmanagement.remote.model.IncreaseLimitAnalyticsRequest
import br.com.daldadex.iti.creditcard.features.limitmanagement.remote.model.UpdateLimitRequest

class LimitManagementRemoteSourceImpl(
    private val api: LimitManagementApi,
    private val charonApi: LimitManagementCharonApi,
) : LimitManagementRemoteSource {
    override suspend fun updateLimit(limit: Double) = api.updateLimit(UpdateLimitRequest(limit))
    /**
     * Unwraps the response to its single Boolean.
     */
    override suspend fun isInAnalysisPeriod(): Boolean = charonApi.getAnalysisPeriod().inAnalysisPeriod
    override suspend fun sendIncreaseLimitReason(reason: String, desiredLimit: String) =
        charonApi.sendIncreaseLimitReason(IncreaseLimitAnalyticsRequest(reason, desiredLimit))
}
