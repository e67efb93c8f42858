/*
 * Suspending network calls that set the limit, read the analysis period and send an increase
 * reason.
 */
package br.com.daldadex.iti.creditcard.features.limitmanagement.data

interface LimitManagementRemoteSource {
    suspend fun updateLimit(limit: Double)
    suspend fun isInAnalysisPeriod(): Boolean
    suspend fun sendIncreaseLimitReason(reason: String, desiredLimit: String)
}
