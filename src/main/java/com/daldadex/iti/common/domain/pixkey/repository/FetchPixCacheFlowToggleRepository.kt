package com.daldadex.iti.common.domain.pixkey.repository

/** The pix flow toggle as the app last stored it (null when it never was). */
interface FetchPixCacheFlowToggleRepository {
    suspend fun fetch(): Boolean?
}
