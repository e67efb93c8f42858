/*
 * The limit operations the use cases call; they suspend, so each caller picks the thread through
 * its coroutine context.
 */
package br.com.daldadex.iti.creditcard.features.limitmanagement.domain.repository

interface LimitManagementRepository {
    suspend fun updateLimit(limit: Double)
    suspend fun isInAnalysisPeriod(): Boolean
    suspend fun sendIncreaseLimitReason(reason: String, desiredLimit: String)
}
