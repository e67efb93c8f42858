package br.com.daldadex.sdk.android.analytics.infrastructure.domain.repository

import br.com.daldadex.sdk.android.analytics.infrastructure.domain.entity.AllowListEntity

internal interface IAllowListRepository {

    val hasError: Boolean

    val itemParameters: List<AllowListEntity>

    val defaultParameters: List<AllowListEntity>

    val userParameters: List<AllowListEntity>

    fun getEventParamsList(eventName: String): List<AllowListEntity>

    fun updateItemsWithRemoteData(
        eventParameters: Map<String, List<AllowListEntity>>,
        defaultParameters: List<AllowListEntity>,
        userParameters: List<AllowListEntity>,
    )
}
