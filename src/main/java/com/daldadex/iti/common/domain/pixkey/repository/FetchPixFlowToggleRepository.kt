package com.daldadex.iti.common.domain.pixkey.repository

/** Whether the Pix flow is on, as the backend says now. */
interface FetchPixFlowToggleRepository {
    suspend fun fetch(): Boolean
}
