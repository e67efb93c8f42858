package br.com.daldadex.iti.creditcard.features.limitmanagement.domain.repository

/**
 * Remembers the reason the user last gave for a higher limit.
 */
interface LimitManagementLocalRepository {
    fun saveIncreaseReason(reason: String)
    fun getIncreaseReason(): String?
}
