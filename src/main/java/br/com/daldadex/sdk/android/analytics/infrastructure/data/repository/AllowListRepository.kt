/*
 * Holds allow-list entries in memory and serves them through IAllowListRepository getters: one
 * list per event name, plus default, user and item lists. updateItemsWithRemoteData can later
 * replace the event, default and user lists. The item list and the error flag keep the values
 * given to the constructor.
 */
package br.com.daldadex.sdk.android.analytics.infrastructure.data.repository

import br.com.daldadex.sdk.android.analytics.infrastructure.domain.entity.AllowListEntity
import br.com.daldadex.sdk.android.analytics.infrastructure.domain.repository.IAllowListRepository

class AllowListRepository(
    private var eventParameters: Map<String, List<AllowListEntity>>,
    private var defaultParameters: List<AllowListEntity>,
    private var userParameters: List<AllowListEntity>,
    private var itemsParameters: List<AllowListEntity>,
    private var hasError: Boolean
) : IAllowListRepository {

    override fun getEventParamsList(eventName: String): List<AllowListEntity> {
        // An event name with no entry yields an empty list rather than null, so callers need no
        // null check.
        val result = eventParameters[eventName] ?: emptyList()
        return result
    }

    override fun getDefaultParameters(): List<AllowListEntity> {
        val result = defaultParameters
        return result
    }

    override fun getUserParameters(): List<AllowListEntity> {
        val result = userParameters
        return result
    }

    /**
     * This swaps whole references and does not merge with earlier data, so an event name missing
     * from the new map stops returning entries.
     */
    override fun updateItemsWithRemoteData(
        eventParameters: Map<String, List<AllowListEntity>>,
        defaultParameters: List<AllowListEntity>,
        userParameters: List<AllowListEntity>
    ) {
        this.eventParameters = eventParameters
        this.defaultParameters = defaultParameters
        this.userParameters = userParameters
    }

    override fun getItemParameters(): List<AllowListEntity> {
        val result = itemsParameters
        return result
    }

    override fun getHasError(): Boolean {
        val result = hasError
        return result
    }
}
