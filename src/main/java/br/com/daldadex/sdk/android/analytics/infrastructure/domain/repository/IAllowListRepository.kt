/*
 * Allow-list data that AllowListUseCase reads: parameter lists grouped by scope, a lookup by event
 * name and an error flag.
 */
package br.com.daldadex.sdk.android.analytics.infrastructure.domain.repository

import br.com.daldadex.sdk.android.analytics.infrastructure.domain.entity.AllowListEntity

internal interface IAllowListRepository {

    fun getHasError(): Boolean

    fun getItemParameters(): List<AllowListEntity>

    fun getDefaultParameters(): List<AllowListEntity>

    fun getUserParameters(): List<AllowListEntity>

    fun getEventParamsList(eventName: String): List<AllowListEntity>

    /**
     * Replaces the event, default and user lists with remote data. Item parameters are not part of
     * the update.
     */
    fun updateItemsWithRemoteData(
        eventParameters: Map<String, List<AllowListEntity>>,
        defaultParameters: List<AllowListEntity>,
        userParameters: List<AllowListEntity>,
    )
}
