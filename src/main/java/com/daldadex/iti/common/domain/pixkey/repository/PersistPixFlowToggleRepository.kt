package com.daldadex.iti.common.domain.pixkey.repository

/** Keeps the Pix flow toggle, for [FetchPixCacheFlowToggleRepository] to read back. */
interface PersistPixFlowToggleRepository {
    suspend fun persist(isPixFlow: Boolean)
}
